// Stand-in for Minecraft's StateManager: a block's properties, with one state per combination of their values, made when first asked for.
package net.minecraft;

import java.util.*;

public class class_2689<O, S> {
    private final S defaultState;

    private class_2689(S defaultState) { this.defaultState = defaultState; }
    public S method_11664() { return defaultState; }

    public static class class_2690<O, S> {
        private final O owner;
        private final Map<class_2769<?>, Comparable<?>> firstValues = new LinkedHashMap<>();
        public class_2690(O owner) { this.owner = owner; }

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            // A repeated property passes silently, while Minecraft throws on a duplicate name.
            for (class_2769<?> property : properties) firstValues.put(property, property.getValues().get(0));
            return this;
        }

        @SuppressWarnings("unchecked")
        public class_2689<O, S> build() { return new class_2689<>((S) class_2680.canonical((class_2248) owner, firstValues, new HashMap<>())); }
    }
}
