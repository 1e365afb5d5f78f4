// Stand-in for Fabric Loader's launcher (Knot): boots Mixin, loads the game through a transforming loader, runs the entrypoints.
package net.fabricmc.loader.launch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Launcher {
    private static JsonObject metadata;
    private static ClassLoader loader;
    private static IllegalStateException failure;

    private Launcher() {
    }

    public static void main(String[] args) throws Throwable {
        boolean datagen = System.getProperty("fabric-api.datagen") != null;
        try {
            ClassLoader game = start(!datagen);
            if (datagen) {
                runDatagen(game);
                return;
            }
            String mainClass = args.length > 0 ? args[0] : "net.minecraft.client.main.Main";
            System.out.println("[Launcher] Running " + mainClass);
            game.loadClass(mainClass).getMethod("main", String[].class)
                    .invoke(null, (Object) Arrays.copyOfRange(args, Math.min(1, args.length), args.length));
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public static synchronized ClassLoader boot() {
        if (loader != null) return loader;
        if (failure != null) throw failure;
        try {
            return start(true);
        } catch (Exception e) {
            failure = new IllegalStateException("Launch failed", e instanceof InvocationTargetException ? e.getCause() : e);
            throw failure;
        }
    }

    public static synchronized JsonObject metadata() {
        if (metadata == null) metadata = json("fabric.mod.json");
        return metadata;
    }

    private static JsonObject json(String resource) {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("No " + resource + " on the classpath");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static synchronized ClassLoader start(boolean client) throws Exception {
        JsonObject mod = metadata();
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Set<String> mixins = new LinkedHashSet<>();
        for (JsonElement entry : mod.has("mixins") ? mod.getAsJsonArray("mixins") : new JsonArray()) {
            String name = entry.isJsonObject() ? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString();
            Mixins.addConfiguration(name);
            JsonObject config = json(name);
            int count = 0;
            for (String list : List.of("mixins", "client")) {
                if (!config.has(list)) continue;
                for (JsonElement mixin : config.getAsJsonArray(list)) {
                    mixins.add(config.get("package").getAsString() + "." + mixin.getAsString());
                    count++;
                }
            }
            System.out.println("[Launcher] Mixin config " + name + " added: " + count + " common and client mixins");
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((LauncherMixinService) MixinService.getService()).createTransformer();
        TransformingClassLoader game = new TransformingClassLoader(Launcher.class.getClassLoader(), transformer, mixins);
        LauncherMixinService.loader = game;
        Thread.currentThread().setContextClassLoader(game);
        System.out.println("[Launcher] Loading mod " + mod.get("id").getAsString());
        runEntrypoints(game, "main", "net.fabricmc.api.ModInitializer", "onInitialize");
        if (!client) return loader = game;
        runEntrypoints(game, "client", "net.fabricmc.api.ClientModInitializer", "onInitializeClient");
        for (String host : List.of("mezz.jei.standin.JeiHost", "me.shedaniel.rei.standin.ReiHost")) {
            Class<?> type;
            try {
                type = game.loadClass(host);
            } catch (ClassNotFoundException e) {
                continue;
            }
            type.getMethod("start").invoke(null);
            System.out.println("[Launcher] Started " + host);
        }
        return loader = game;
    }

    private static List<?> entrypoints(ClassLoader game, String key, Class<?> type) throws ReflectiveOperationException {
        Class<?> fabricLoader = game.loadClass("net.fabricmc.loader.api.FabricLoader");
        Object instance = fabricLoader.getMethod("getInstance").invoke(null);
        return (List<?>) fabricLoader.getMethod("getEntrypoints", String.class, Class.class).invoke(instance, key, type);
    }

    private static void runEntrypoints(ClassLoader game, String key, String type, String method) throws ReflectiveOperationException {
        Class<?> api = game.loadClass(type);
        for (Object entrypoint : entrypoints(game, key, api)) {
            api.getMethod(method).invoke(entrypoint);
            System.out.println("[Launcher] Ran " + key + " entrypoint " + entrypoint.getClass().getName());
        }
    }

    private static void runDatagen(ClassLoader game) throws ReflectiveOperationException {
        String output = System.getProperty("fabric-api.datagen.output-dir");
        if (output == null) throw new IllegalStateException("-Dfabric-api.datagen.output-dir is not set");
        Class<?> api = game.loadClass("net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint");
        Class<?> generatorType = game.loadClass("net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator");
        for (Object entrypoint : entrypoints(game, "fabric-datagen", api)) {
            Object generator = generatorType.getConstructor(java.nio.file.Path.class, String.class)
                    .newInstance(Paths.get(output), metadata().get("id").getAsString());
            api.getMethod("onInitializeDataGenerator", generatorType).invoke(entrypoint, generator);
            generatorType.getMethod("run").invoke(generator);
            System.out.println("[Launcher] Ran fabric-datagen entrypoint " + entrypoint.getClass().getName() + " into " + output);
        }
    }
}
