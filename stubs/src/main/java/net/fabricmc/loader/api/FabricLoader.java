// Stand-in for Fabric Loader's FabricLoader: the config directory and the entrypoints of fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.loader.launch.Launcher;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Map<String, List<Object>> entrypoints = new HashMap<>();

    public static FabricLoader getInstance() { return INSTANCE; }

    /**
     * Unlike Fabric Loader, where the config folder sits under the game directory, this stub takes
     * it from the fabric.configDir property and falls back to run/config.
     */
    public Path getConfigDir() {
        try {
            return Files.createDirectories(Path.of(System.getProperty("fabric.configDir", "run/config")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public synchronized <T> List<T> getEntrypoints(String key, Class<T> type) { return entrypoints.computeIfAbsent(key, this::create).stream().map(type::cast).toList(); }

    // A Kotlin object (the "kotlin" adapter) gives its INSTANCE, any other class a new instance.
    private List<Object> create(String key) {
        List<Object> instances = new ArrayList<>();
        JsonObject all = Launcher.metadata().getAsJsonObject("entrypoints");
        if (all == null || !all.has(key)) return instances;
        for (JsonElement entry : all.getAsJsonArray(key)) {
            boolean kotlin = entry.isJsonObject() && "kotlin".equals(entry.getAsJsonObject().get("adapter").getAsString());
            // Only plain class names work here, so an entrypoint written in Fabric Loader's
            // Class::member form fails with an IllegalStateException.
            String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
            try {
                Class<?> type = Class.forName(name, true, FabricLoader.class.getClassLoader());
                instances.add(kotlin ? type.getField("INSTANCE").get(null) : type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + name + " for " + key, e);
            }
        }
        return instances;
    }
}
