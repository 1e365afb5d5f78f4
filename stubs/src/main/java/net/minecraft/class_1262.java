// Stand-in for Minecraft's Inventories: splitting, removing and saving a list of stacks.
package net.minecraft;

import java.util.*;

public class class_1262 {
    public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
        return slot >= 0 && slot < stacks.size() && !stacks.get(slot).method_7960() && amount > 0
            ? stacks.get(slot).method_7971(amount) : class_1799.field_8037;
    }

    public static class_1799 method_5428(List<class_1799> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }

    public static void method_5426(class_11372 view, class_2371<class_1799> stacks) {
        List<class_2487> items = new ArrayList<>();
        for (int slot = 0; slot < stacks.size(); slot++) {
            if (stacks.get(slot).method_7960()) continue;
            class_2487 item = stacks.get(slot).toNbt();
            // An int here; Minecraft saves Slot as an unsigned byte.
            item.putInt("Slot", slot);
            items.add(item);
        }
        view.nbt().putList("Items", items);
    }

    public static void method_5429(class_11368 view, class_2371<class_1799> stacks) {
        for (class_2487 item : view.nbt().getList("Items")) {
            int slot = item.getInt("Slot", -1);
            if (slot >= 0 && slot < stacks.size()) stacks.set(slot, class_1799.fromNbt(item));
        }
    }
}
