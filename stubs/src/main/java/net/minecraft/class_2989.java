// Stand-in for Minecraft's ServerAdvancementLoader: advancements read from data/<namespace>/advancement/*.json on the classpath.
package net.minecraft;

import com.google.gson.JsonParser;
import java.net.URI;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.regex.*;
import java.util.stream.Stream;

public class class_2989 {
    public final Map<class_2960, class_8779> advancements = new LinkedHashMap<>();

    public class_8779 method_12896(class_2960 id) { return advancements.get(id); }

    public static class_2989 load(ClassLoader loader) {
        class_2989 result = new class_2989();
        // The first file found for an id wins, whereas Minecraft lets a later data pack replace an
        // earlier one's advancement.
        scan(loader, "advancement", (id, json) -> result.advancements.putIfAbsent(id,
            new class_8779(id, new LinkedHashSet<>(JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("criteria").keySet()))));
        return result;
    }

    // Hands each data/<namespace>/<folder>/<path>.json on the classpath (folders and jars) to found as (namespace:path, text).
    static void scan(ClassLoader loader, String folder, BiConsumer<class_2960, String> found) {
        Pattern pattern = Pattern.compile("([^/]+)/" + folder + "/(.+)\\.json");
        try {
            for (URL url : Collections.list(loader.getResources("data"))) {
                URI uri = url.toURI();
                try (FileSystem jar = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()) : null; Stream<Path> files = Files.walk(Path.of(uri))) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        Matcher m = pattern.matcher(Path.of(uri).relativize(file).toString().replace('\\', '/'));
                        if (m.matches()) found.accept(class_2960.method_60655(m.group(1), m.group(2)), Files.readString(file));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read data/*/" + folder, e);
        }
    }
}
