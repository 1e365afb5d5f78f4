// Stand-in for Minecraft's BlockState: one canonical state per combination of property values.
package net.minecraft;

import java.util.*;

public class class_2680 extends class_4970.class_4971 {
    private final Map<class_2769<?>, Comparable<?>> values;
    private final Map<Map<class_2769<?>, Comparable<?>>, class_2680> table;

    private class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values, Map<Map<class_2769<?>, Comparable<?>>, class_2680> table) {
        super(block);
        this.values = values;
        this.table = table;
    }

    // The one state of block with these values, kept in the table all its states share.
    static class_2680 canonical(class_2248 block, Map<class_2769<?>, Comparable<?>> values, Map<Map<class_2769<?>, Comparable<?>>, class_2680> table) {
        return table.computeIfAbsent(values, v -> new class_2680(block, v, table));
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + method_26204());
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property) || !property.getValues().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + method_26204());
        Map<class_2769<?>, Comparable<?>> wanted = new LinkedHashMap<>(values);
        wanted.put(property, value);
        return canonical(method_26204(), wanted, table);
    }

    /**
     * Only the plain air block counts; in Minecraft cave air and void air are air as well.
     */
    public boolean isAir() { return method_26204() == class_2246.field_10124; }
}
