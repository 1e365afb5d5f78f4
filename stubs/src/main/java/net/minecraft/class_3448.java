// Stand-in for Minecraft's StatType: one stat per registered value.
package net.minecraft;

import java.util.*;

public class class_3448<T> {
    final String name;
    final class_2378<T> registry;
    private final Map<T, class_3445<T>> stats = new HashMap<>();

    public class_3448(String name, class_2378<T> registry) { this.name = name; this.registry = registry; }
    public class_3445<T> method_14956(T value) { return stats.computeIfAbsent(value, v -> new class_3445<>(this, v)); }
}
