// Stand-in for Minecraft's BlockEntityType: a factory and the blocks it belongs to.
package net.minecraft;

import java.util.Set;
import java.util.function.BiFunction;

public class class_2591<T extends class_2586> {
    public static final class_2591<class_2614> field_11888 = new class_2591<>(class_2614::new, Set.of(class_2246.field_10312));
    private final BiFunction<class_2338, class_2680, T> factory;
    final Set<class_2248> blocks;

    public class_2591(BiFunction<class_2338, class_2680, T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = blocks;
    }

    public T instantiate(class_2338 pos, class_2680 state) { return factory.apply(pos, state); }
}
