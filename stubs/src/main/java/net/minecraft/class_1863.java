// Stand-in for Minecraft's RecipeManager: loads data/<namespace>/recipe/*.json from the classpath and crafts.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class class_1863 {
    private static final Pattern PATH = Pattern.compile("data/([^/]+)/recipe/(.+)\\.json");
    private static final class_7225.class_7874 LOOKUP = new class_7225.class_7874() {};
    private final Map<class_2960, class_1852> recipes = new LinkedHashMap<>();

    public static class_1863 load(ClassLoader loader) {
        class_1863 manager = new class_1863();
        try {
            for (URL url : Collections.list(loader.getResources("data"))) {
                if (url.openConnection() instanceof JarURLConnection connection) {
                    JarFile jar = connection.getJarFile();
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        if (PATH.matcher(entry.getName()).matches()) {
                            manager.add(entry.getName(), new String(jar.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
                        }
                    }
                } else {
                    Path root = Path.of(url.toURI()).getParent();
                    try (Stream<Path> files = Files.walk(root.resolve("data"))) {
                        for (Path file : (Iterable<Path>) files::iterator) {
                            String name = root.relativize(file).toString().replace('\\', '/');
                            if (PATH.matcher(name).matches()) manager.add(name, Files.readString(file));
                        }
                    }
                }
            }
        } catch (Exception e) { throw new IllegalStateException("Cannot load recipes", e); }
        return manager;
    }

    private void add(String name, String content) {
        Matcher m = PATH.matcher(name);
        m.matches();
        class_2960 id = class_2960.method_60655(m.group(1), m.group(2));
        JsonObject json = JsonParser.parseString(content).getAsJsonObject();
        class_2960 type = class_2960.method_12829(json.get("type").getAsString());
        if (recipes.containsKey(id) || type.getNamespace().equals("minecraft")) return;
        class_1865<?> serializer = class_7923.field_41189.method_63535(type);
        if (serializer == null) throw new IllegalStateException("Recipe " + id + " has the unknown type " + type);
        recipes.put(id, (class_1852) serializer.read(json));
    }

    public class_1799 craft(class_9694 input, class_1937 world) {
        for (class_1852 recipe : recipes.values()) {
            if (recipe.method_8115(input, world)) return recipe.method_8116(input, LOOKUP);
        }
        return class_1799.field_8037;
    }
}
