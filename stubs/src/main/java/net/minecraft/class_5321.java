// Stand-in for Minecraft's RegistryKey: only what monster-core uses.
package net.minecraft;

public final class class_5321<T> {
    private final class_2960 registry, value;

    private class_5321(class_2960 registry, class_2960 value) { this.registry = registry; this.value = value; }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return new class_5321<>(registry.value, value);
    }

    public static <T> class_5321<class_2378<T>> ofRegistry(String path) {
        return new class_5321<>(class_2960.method_12829("root"), class_2960.method_12829(path));
    }

    public class_2960 method_29177() { return value; }
    /**
     * Equality by value stands in for Minecraft's interning, which makes equal keys the same
     * instance.
     */
    public boolean equals(Object o) { return o instanceof class_5321<?> k && registry.equals(k.registry) && value.equals(k.value); }
    public int hashCode() { return 31 * registry.hashCode() + value.hashCode(); }
}
