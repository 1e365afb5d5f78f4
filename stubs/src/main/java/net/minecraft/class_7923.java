// Stand-in for Minecraft's Registries: the registries monster-core uses, bootstrapped with the vanilla content.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_3414> field_41172 = new class_2370<>(null);
    public static final class_7922<class_2248> field_41175 = new class_2370<>(class_2960.method_12829("air"));
    public static final class_7922<class_1299<?>> field_41177 = new class_2370<>(class_2960.method_12829("pig"));
    public static final class_7922<class_1792> field_41178 = new class_2370<>(class_2960.method_12829("air"));
    public static final class_2378<class_2400> field_41180 = new class_2370<>(null);
    public static final class_2378<class_2591<?>> field_41181 = new class_2370<>(null);
    public static final class_2378<class_3917<?>> field_41187 = new class_2370<>(null);
    public static final class_2378<class_1865<?>> field_41189 = new class_2370<>(null);
    public static final class_2378<class_1761> field_44687 = new class_2370<>(null);

    static {
        // Only these two sound events and, below, two particle types are registered, whereas
        // Minecraft registers every vanilla one.
        for (String name : new String[] {"item.pickup", "entity.experience_orb.pickup"}) {
            class_2960 id = class_2960.method_12829(name);
            class_2378.method_10230(field_41172, id, class_3414.method_47908(id));
        }
        for (String name : new String[] {"happy_villager", "heart"}) {
            class_2378.method_10230(field_41180, class_2960.method_12829(name), new class_2400());
        }
        // The first use of these holders registers the vanilla blocks (with their items) and entity types.
        Object[] content = {class_2246.field_10124, class_1299.field_6069};
    }
}
