// Stand-in for Fabric Loader's launcher (Knot): boots Mixin, loads the game through a transforming loader, runs the entrypoints.
package net.fabricmc.loader.launch;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public final class Launcher {
    private static JsonObject metadata;
    private static ClassLoader loader;

    public static void main(String[] args) throws Throwable {
        try {
            boolean datagen = System.getProperty("fabric-api.datagen") != null;
            ClassLoader game = start(!datagen);
            if (datagen) return;
            String mainClass = args.length > 0 ? args[0] : "net.minecraft.client.main.Main";
            System.out.println("[Launcher] Running " + mainClass);
            game.loadClass(mainClass).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, Math.min(1, args.length), args.length));
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public static synchronized ClassLoader boot() {
        try {
            return loader != null ? loader : start(true);
        } catch (Exception e) {
            throw new IllegalStateException("Launch failed", e instanceof InvocationTargetException ? e.getCause() : e);
        }
    }

    /**
     * Only the first fabric.mod.json on the classpath is read, so one mod's metadata answers every
     * lookup, whereas Fabric Loader discovers every mod.
     */
    public static synchronized JsonObject metadata() { if (metadata == null) metadata = json("fabric.mod.json"); return metadata; }

    private static JsonObject json(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(Launcher.class.getClassLoader().getResourceAsStream(resource),
            "No " + resource + " on the classpath"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // Applies the mixins and runs the main entrypoints, then either the client ones and the JEI and REI hosts, or data generation.
    private static synchronized ClassLoader start(boolean client) throws Exception {
        JsonObject mod = metadata();
        MixinBootstrap.init();
        // The side is CLIENT even when start runs for data generation, whereas Fabric Loader takes
        // the side from the launch environment.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Set<String> mixins = new LinkedHashSet<>();
        for (JsonElement entry : mod.getAsJsonArray("mixins")) {
            String name = entry.isJsonObject() ? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString();
            Mixins.addConfiguration(name);
            JsonObject config = json(name);
            int before = mixins.size();
            for (String list : List.of("mixins", "client")) {
                if (config.has(list)) config.getAsJsonArray(list).forEach(m -> mixins.add(config.get("package").getAsString() + "." + m.getAsString()));
            }
            System.out.println("[Launcher] Mixin config " + name + " added: " + (mixins.size() - before) + " common and client mixins");
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        TransformingClassLoader game = new TransformingClassLoader(Launcher.class.getClassLoader(), ((LauncherMixinService) MixinService.getService()).createTransformer(), mixins);
        LauncherMixinService.loader = game;
        Thread.currentThread().setContextClassLoader(game);
        System.out.println("[Launcher] Loading mod " + mod.get("id").getAsString());
        // Fabric Loader also runs preLaunch entrypoints before these, but this stub runs only the
        // main, client and fabric-datagen keys.
        run(game, "main", "net.fabricmc.api.ModInitializer", "onInitialize", null);
        if (!client) {
            String output = System.getProperty("fabric-api.datagen.output-dir");
            if (output == null) throw new IllegalStateException("-Dfabric-api.datagen.output-dir is not set");
            Class<?> generatorType = game.loadClass("net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator");
            Object generator = generatorType.getConstructor(Path.class, String.class).newInstance(Path.of(output), mod.get("id").getAsString());
            run(game, "fabric-datagen", "net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint", "onInitializeDataGenerator", generator);
            generatorType.getMethod("run").invoke(generator);
            return game;
        }
        run(game, "client", "net.fabricmc.api.ClientModInitializer", "onInitializeClient", null);
        // Fabric Loader has no such step: here each host's static start method is called directly,
        // after the client entrypoints.
        for (String host : List.of("mezz.jei.standin.JeiHost", "me.shedaniel.rei.standin.ReiHost")) {
            game.loadClass(host).getMethod("start").invoke(null);
            System.out.println("[Launcher] Started " + host);
        }
        return loader = game;
    }

    // Calls method on each entrypoint of key, with the argument if one is given.
    private static void run(ClassLoader game, String key, String type, String method, Object argument) throws ReflectiveOperationException {
        Class<?> api = game.loadClass(type), fabricLoader = game.loadClass("net.fabricmc.loader.api.FabricLoader");
        for (Object entrypoint : (List<?>) fabricLoader.getMethod("getEntrypoints", String.class, Class.class).invoke(fabricLoader.getMethod("getInstance").invoke(null), key, api)) {
            if (argument == null) api.getMethod(method).invoke(entrypoint);
            else api.getMethod(method, argument.getClass()).invoke(entrypoint, argument);
            System.out.println("[Launcher] Ran " + key + " entrypoint " + entrypoint.getClass().getName());
        }
    }
}
