// Stand-in for Minecraft's ItemStack: only what monster-core uses.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

@SuppressWarnings("unchecked")
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);
    private final class_1792 item;
    private int count;
    // No item here declares default components, so a stack's components are exactly its changes.
    private final Map<class_9331<?>, Object> changes = new HashMap<>();
    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) { this.item = item == null ? null : item.method_8389(); this.count = count; }
    public boolean method_7960() { return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0; }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { this.count = count; }
    public void method_7933(int amount) { count += amount; }
    public void method_7934(int amount) { count -= amount; }
    public int method_7914() { return method_7909().method_7882(); }
    public boolean method_7946() { return method_7914() > 1; }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.changes.putAll(changes);
        return copy;
    }

    public class_1799 method_46651(int count) {
        if (method_7960()) return field_8037;
        class_1799 copy = method_7972();
        copy.count = count;
        return copy;
    }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 part = method_46651(taken);
        method_7934(taken);
        return part;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_31574(b.method_7909()) && (a.method_7960() && b.method_7960() || a.changes.equals(b.changes));
    }

    public <T> T method_58694(class_9331<? extends T> type) { return (T) changes.get(type); }
    public <T> T method_57379(class_9331<T> type, T value) { return (T) (value == null ? changes.remove(type) : changes.put(type, value)); }
    public <T> T method_57381(class_9331<? extends T> type) { return (T) changes.remove(type); }
    public class_9326 method_57380() { return new class_9326(changes); }
    /**
     * Always empty here, even when the stack has changes, while Minecraft returns the item's
     * defaults merged with the stack's changes.
     */
    public class_9323 method_58658() { return class_9323.EMPTY; }
    public void method_57365(class_9323 components) { changes.putAll(components.values()); }
    /**
     * Always the item's translated name here; Minecraft first uses a custom name if the stack has
     * one.
     */
    public class_2561 method_7964() { return class_2561.method_43471(method_7909().getTranslationKey()); }

    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(method_7964());
        for (ItemTooltipCallback callback : ItemTooltipCallback.EVENT.listeners()) callback.getTooltip(this, context, type, lines);
        return lines;
    }

    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", class_7923.field_41178.method_10221(method_7909()).toString());
        nbt.putInt("count", method_7947());
        class_9279 data = method_58694(class_9334.field_49628);
        if (data != null) nbt.put("custom_data", data.method_57461());
        return nbt;
    }

    public static class_1799 fromNbt(class_2487 nbt) {
        class_2960 id = class_2960.method_12829(nbt.method_68564("id", ""));
        if (id == null || !class_7923.field_41178.method_10250(id)) return field_8037;
        class_1799 stack = new class_1799(class_7923.field_41178.method_63535(id), nbt.getInt("count", 1));
        nbt.getCompound("custom_data").ifPresent(data -> stack.method_57379(class_9334.field_49628, class_9279.method_57456(data)));
        return stack;
    }

    public String toString() {
        class_9279 data = method_58694(class_9334.field_49628);
        return method_7947() + " " + class_7923.field_41178.method_10221(method_7909()) + (data != null ? " " + data : "");
    }
}
