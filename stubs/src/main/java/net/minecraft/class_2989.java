// Stand-in for Minecraft's ServerAdvancementLoader: advancements read from data/<namespace>/advancement/*.json on the classpath.
package net.minecraft;

import com.google.gson.JsonParser;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class class_2989 {
    private static final Pattern PATH = Pattern.compile("data/([^/]+)/advancement/(.+)\\.json");
    public final Map<class_2960, class_8779> advancements = new LinkedHashMap<>();

    public class_8779 method_12896(class_2960 id) { return advancements.get(id); }

    public static class_2989 load(ClassLoader loader) {
        class_2989 result = new class_2989();
        try {
            for (URL url : Collections.list(loader.getResources("data"))) {
                if (url.openConnection() instanceof JarURLConnection connection) {
                    JarFile jar = connection.getJarFile();
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        if (PATH.matcher(entry.getName()).matches()) result.add(entry.getName(), new String(jar.getInputStream(entry).readAllBytes(), "UTF-8"));
                    }
                } else {
                    Path root = Path.of(url.toURI()).getParent();
                    try (Stream<Path> files = Files.walk(root.resolve("data"))) {
                        for (Path file : (Iterable<Path>) files::iterator) {
                            String name = root.relativize(file).toString().replace('\\', '/');
                            if (PATH.matcher(name).matches()) result.add(name, Files.readString(file));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read advancements", e);
        }
        return result;
    }

    private void add(String name, String json) {
        Matcher m = PATH.matcher(name);
        m.matches();
        class_2960 id = class_2960.method_60655(m.group(1), m.group(2));
        advancements.putIfAbsent(id, new class_8779(id, new LinkedHashSet<>(JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("criteria").keySet())));
    }
}
