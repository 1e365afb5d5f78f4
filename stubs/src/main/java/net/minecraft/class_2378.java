// Stand-in for Minecraft's Registry: only what monster-core uses.
package net.minecraft;

public interface class_2378<T> extends Iterable<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) { registry.add(id, entry); return entry; }

    boolean method_10250(class_2960 id);
    T method_63535(class_2960 id);
    class_2960 method_10221(T value);
    void add(class_2960 id, T value);
}
