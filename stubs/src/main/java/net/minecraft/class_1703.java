// Stand-in for Minecraft's ScreenHandler: slots, synced properties, stack moves, and syncing to the client's handler.
package net.minecraft;

import java.util.*;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.of();
    public final int field_7763;
    private final class_3917<?> handlerType;
    private final List<class_3913> trackedProperties = new ArrayList<>();

    protected class_1703(class_3917<?> type, int syncId) { this.handlerType = type; this.field_7763 = syncId; }
    /**
     * A null type is returned as is, as for the player's own handler; Minecraft's getType throws
     * when a handler was built without a type.
     */
    public class_3917<?> getHandlerType() { return handlerType; }

    protected static void method_17359(class_1263 inventory, int expected) {
        if (inventory.method_5439() < expected) throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + expected);
    }

    /**
     * Adds the slot without giving it an id or tracking its stack, which Minecraft's addSlot does.
     */
    protected class_1735 method_7621(class_1735 slot) { field_7761.add(slot); return slot; }
    protected void method_17360(class_3913 properties) { trackedProperties.add(properties); }

    public abstract boolean method_7597(class_1657 player);
    public abstract class_1799 method_7601(class_1657 player, int slot);

    class_1799 moveStack(int index, int boundary) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677();
        class_1799 before = stack.method_7972();
        if (!(index < boundary ? method_7616(stack, boundary, field_7761.size(), true) : method_7616(stack, 0, boundary, false))) return class_1799.field_8037;
        if (stack.method_7960()) slot.method_53512(class_1799.field_8037); else slot.method_7668();
        return before;
    }

    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean inserted = false;
        for (int n = 0; n < end - start && stack.method_7946() && !stack.method_7960(); n++) {
            class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
            class_1799 held = slot.method_7677();
            int max = slot.method_7676(held), moved = Math.min(stack.method_7947(), max - held.method_7947());
            if (!held.method_7960() && class_1799.method_31577(stack, held) && moved > 0) {
                held.method_7933(moved);
                stack.method_7934(moved);
                slot.method_7668();
                inserted = true;
            }
        }
        for (int n = 0; n < end - start && !stack.method_7960(); n++) {
            class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
            if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
                slot.method_53512(stack.method_7971(Math.min(stack.method_7947(), slot.method_7676(stack))));
                return true;
            }
        }
        return inserted;
    }

    public void syncTo(class_1703 client) {
        for (int i = 0; i < Math.min(field_7761.size(), client.field_7761.size()); i++) {
            class_1799 stack = field_7761.get(i).method_7677();
            class_1735 slot = client.field_7761.get(i);
            class_1799 shown = slot.method_7677();
            if (shown.method_7947() != stack.method_7947() || !class_1799.method_31577(shown, stack)) slot.field_7871.method_5447(slot.index, stack.method_7972());
        }
        for (int p = 0; p < Math.min(trackedProperties.size(), client.trackedProperties.size()); p++) {
            class_3913 from = trackedProperties.get(p), to = client.trackedProperties.get(p);
            for (int i = 0; i < Math.min(from.method_17389(), to.method_17389()); i++) {
                if (to.method_17390(i) != from.method_17390(i)) to.method_17391(i, from.method_17390(i));
            }
        }
    }
}
