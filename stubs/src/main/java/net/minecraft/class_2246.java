// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and the stand-in game use, each with its block item.
package net.minecraft;

import java.util.function.Function;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", class_2248::new);
    public static final class_2248 field_10340 = register("stone", class_2248::new);
    public static final class_2248 field_10381 = register("coal_block", class_2248::new);
    public static final class_2248 field_9980 = register("crafting_table", class_2248::new);
    public static final class_2248 field_10312 = register("hopper", class_2377::new);

    /**
     * Each block gets only its registry key on otherwise default settings, not Minecraft's
     * per-block settings such as strength.
     */
    private static class_2248 register(String name, Function<class_4970.class_2251, class_2248> factory) {
        class_2960 id = class_2960.method_12829(name);
        class_2248 block = class_2378.method_10230(class_7923.field_41175, id, factory.apply(class_4970.class_2251.method_9637().method_63500(class_5321.method_29179(class_7924.field_41254, id))));
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id)).method_63685()));
        return block;
    }
}
