// Stand-in for Minecraft's EntityType: a few vanilla types with spawn group, size, factory and loot table key.
package net.minecraft;

import java.util.*;
import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1309> field_6051 = mob("zombie", 0.6f, 1.95f);
    public static final class_1299<class_1309> field_6137 = mob("skeleton", 0.6f, 1.99f);
    public static final class_1299<class_1309> field_6046 = mob("creeper", 0.6f, 1.7f);
    public static final class_1299<class_1309> field_6079 = mob("spider", 1.4f, 0.9f);
    /**
     * In Minecraft a slime's size scales its dimensions, but here every slime's box is 0.52 by
     * 0.52.
     */
    public static final class_1299<class_1621> field_6069 = register("slime", class_1621::new, class_1311.field_6302, 0.52f, 0.52f, true);
    public static final class_1299<class_1309> field_6125 = mob("silverfish", 0.4f, 0.3f);
    /**
     * The pig and the monsters are anonymous class_1309 subclasses with no behaviour of their own,
     * unlike the game's mobs.
     */
    public static final class_1299<class_1309> field_6093 = register("pig", (t, w) -> new class_1309(t, w) {}, class_1311.field_6294, 0.9f, 0.9f, true);
    public static final class_1299<class_1542> field_6052 = register("item", (t, w) -> new class_1542(w, 0, 0, 0, class_1799.field_8037), class_1311.field_17715, 0.25f, 0.25f, false);
    public static final class_1299<class_1657> field_6097 = register("player", (t, w) -> new class_3222(w, UUID.randomUUID()), class_1311.field_17715, 0.6f, 1.8f, false);
    private final BiFunction<class_1299<T>, class_1937, T> factory;
    private final class_1311 group;
    final float width, height;
    private final Optional<class_5321<class_52>> lootTable;

    private class_1299(String name, BiFunction<class_1299<T>, class_1937, T> factory, class_1311 group, float width, float height, boolean loot) {
        this.factory = factory;
        this.group = group;
        this.width = width;
        this.height = height;
        this.lootTable = loot ? Optional.of(class_5321.method_29179(class_7924.field_50079, class_2960.method_12829("entities/" + name))) : Optional.empty();
    }

    private static <T extends class_1297> class_1299<T> register(String name, BiFunction<class_1299<T>, class_1937, T> factory, class_1311 group, float width, float height, boolean loot) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_12829(name), new class_1299<>(name, factory, group, width, height, loot));
    }

    private static class_1299<class_1309> mob(String name, float width, float height) {
        return register(name, (t, w) -> new class_1309(t, w) {}, class_1311.field_6302, width, height, true);
    }

    public T create(class_1937 world) { return factory.apply(this, world); }
    public class_1311 method_5891() { return group; }
    public Optional<class_5321<class_52>> method_16351() { return lootTable; }
}
