// Stand-in for Minecraft's BlockState: one canonical state per combination of property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2680 extends class_4970.class_4971 {
    private final Map<class_2769<?>, Comparable<?>> values;
    private final Map<Map<class_2769<?>, Comparable<?>>, class_2680> table;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values, Map<Map<class_2769<?>, Comparable<?>>, class_2680> table) {
        super(block);
        this.values = values;
        this.table = table;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + method_26204());
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        Map<class_2769<?>, Comparable<?>> wanted = new HashMap<>(values);
        wanted.put(property, value);
        class_2680 state = values.containsKey(property) ? table.get(wanted) : null;
        if (state == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + method_26204());
        return state;
    }

    public boolean isAir() { return method_26204() == class_2246.field_10124; }
    public String toString() { return class_7923.field_41175.method_10221(method_26204()) + values.toString(); }
}
