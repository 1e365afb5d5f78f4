// Stand-in for Fabric Loader's Knot class loader: loads the game, the mod and its tests child-first through the Mixin transformer.
package net.fabricmc.loader.launch;

import java.io.*;
import java.util.*;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class TransformingClassLoader extends ClassLoader {
    /**
     * Classes outside these prefixes go to the parent loader and never pass through the Mixin
     * transformer, so a mixin aimed at such a class is not applied.
     */
    private static final String[] CHILD_FIRST = {"net.minecraft.", "net.fabricmc.fabric.", "net.fabricmc.api.",
            "net.fabricmc.loader.api.", "net.quavivel.", "mezz.", "me.shedaniel.", "com.terraformersmc."};
    private final IMixinTransformer transformer;
    private final Set<String> pendingMixins;

    TransformingClassLoader(ClassLoader parent, IMixinTransformer transformer, Set<String> mixins) {
        super("game", parent);
        this.transformer = transformer;
        this.pendingMixins = mixins;
    }

    static byte[] classBytes(String name) {
        try (InputStream in = TransformingClassLoader.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        boolean childFirst = false;
        for (String prefix : CHILD_FIRST) childFirst |= name.startsWith(prefix);
        if (!childFirst) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null) type = findClass(name);
            if (resolve) resolveClass(type);
            return type;
        }
    }

    protected Class<?> findClass(String name) throws ClassNotFoundException {
        byte[] bytes = classBytes(name);
        if (bytes == null) throw new ClassNotFoundException(name);
        bytes = transformer.transformClassBytes(name, name, bytes);
        Class<?> type = defineClass(name, bytes, 0, bytes.length);
        for (Iterator<String> it = pendingMixins.iterator(); it.hasNext(); ) {
            for (IMixinInfo mixin : Mixins.getMixinsForClass(it.next())) {
                System.out.println("[Launcher] Mixin " + mixin.getClassName() + " applied to "
                        + String.join(", ", mixin.getTargetClasses()).replace('/', '.'));
                it.remove();
            }
        }
        return type;
    }
}
