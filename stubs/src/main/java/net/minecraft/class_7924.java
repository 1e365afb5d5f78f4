// Stand-in for Minecraft's RegistryKeys: only what monster-core uses.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_2248>> field_41254 = class_5321.ofRegistry(class_2960.method_60655("minecraft", "block"));
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.ofRegistry(class_2960.method_60655("minecraft", "item"));
    public static final class_5321<class_2378<class_1761>> field_44688 = class_5321.ofRegistry(class_2960.method_60655("minecraft", "item_group"));
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = class_5321.ofRegistry(class_2960.method_60655("minecraft", "entity_type"));
    public static final class_5321<class_2378<class_52>> field_50079 = class_5321.ofRegistry(class_2960.method_60655("minecraft", "loot_table"));
}
