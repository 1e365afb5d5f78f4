// Stand-in for Minecraft's StateManager: every combination of a block's property values, built once.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2689<O, S> {
    private final List<S> states;

    private class_2689(List<S> states) { this.states = states; }
    public S method_11664() { return states.get(0); }

    public static class class_2690<O, S> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();
        public class_2690(O owner) { this.owner = owner; }

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            this.properties.addAll(List.of(properties));
            return this;
        }

        @SuppressWarnings("unchecked")
        public class_2689<O, S> build() {
            List<Map<class_2769<?>, Comparable<?>>> combinations = List.of(Map.of());
            for (class_2769<?> property : properties) {
                combinations = combinations.stream().flatMap(combination -> property.getValues().stream().map(value -> {
                    Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>(combination);
                    values.put(property, value);
                    return values;
                })).toList();
            }
            Map<Map<class_2769<?>, Comparable<?>>, class_2680> table = new HashMap<>();
            List<S> states = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> values : combinations) {
                class_2680 state = new class_2680((class_2248) owner, values, table);
                table.put(values, state);
                states.add((S) state);
            }
            return new class_2689<>(states);
        }
    }
}
