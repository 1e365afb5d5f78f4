// Stand-in for Minecraft's EnumProperty.
package net.minecraft;

import java.util.List;

public class class_2754<T extends Enum<T>> extends class_2769<T> {
    private final List<T> values;

    public class_2754(String name, List<T> values) { super(name); this.values = List.copyOf(values); }
    public List<T> getValues() { return values; }
}
