// Stand-in for Minecraft's WriteView: writes into an NbtCompound.
package net.minecraft;

public interface class_11372 {
    class_2487 nbt();
    static class_11372 create(class_2487 target) { return () -> target; }
    default void method_71465(String key, int value) { nbt().putInt(key, value); }
    default class_11372 method_71461(String key) { class_2487 child = new class_2487(); nbt().put(key, child); return create(child); }
}
