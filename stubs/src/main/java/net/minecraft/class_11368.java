// Stand-in for Minecraft's ReadView: reads from an NbtCompound.
package net.minecraft;

import java.util.Optional;

public interface class_11368 {
    class_2487 nbt();
    static class_11368 create(class_2487 source) { return () -> source; }
    default int method_71424(String key, int fallback) { return nbt().getInt(key, fallback); }
    default Optional<class_11368> method_71420(String key) { return nbt().getCompound(key).map(class_11368::create); }
}
