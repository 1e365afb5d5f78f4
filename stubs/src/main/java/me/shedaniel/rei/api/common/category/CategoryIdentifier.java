// Stand-in for REI's CategoryIdentifier: an id "ns:path" with value equality.
package me.shedaniel.rei.api.common.category;

import me.shedaniel.rei.api.common.display.Display;
import net.minecraft.class_2960;

public interface CategoryIdentifier<T extends Display> {
    static <T extends Display> CategoryIdentifier<T> of(String namespace, String path) {
        return new Id<>(class_2960.method_60655(namespace, path));
    }

    record Id<T extends Display>(class_2960 id) implements CategoryIdentifier<T> {
        public String toString() { return id.toString(); }
    }
}
