// Stand-in for Fabric Loader's FabricLoader: the config directory and the entrypoints of fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.loader.launch.Launcher;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Map<String, List<Object>> entrypoints = new HashMap<>();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        Path dir = Paths.get(System.getProperty("fabric.configDir", "run/config"));
        try {
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public synchronized <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Object instance : entrypoints.computeIfAbsent(key, this::create)) result.add(type.cast(instance));
        return result;
    }

    private List<Object> create(String key) {
        List<Object> instances = new ArrayList<>();
        JsonObject all = Launcher.metadata().getAsJsonObject("entrypoints");
        if (all == null || !all.has(key)) return instances;
        for (JsonElement entry : all.getAsJsonArray(key)) {
            boolean kotlin = entry.isJsonObject() && "kotlin".equals(entry.getAsJsonObject().get("adapter").getAsString());
            String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
            try {
                Class<?> type = Class.forName(name, true, FabricLoader.class.getClassLoader());
                Field instance = kotlin ? objectInstance(type) : null;
                instances.add(instance != null ? instance.get(null) : type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + name + " for " + key, e);
            }
        }
        return instances;
    }

    private static Field objectInstance(Class<?> type) {
        try {
            Field field = type.getField("INSTANCE");
            return field.getType() == type ? field : null;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
