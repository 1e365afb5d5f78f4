// Stand-in for Minecraft's PlayerInventory: 36 slots (hotbar 0-8, main 9-35) with inserts merging into held stacks first, then filling empty slots.
package net.minecraft;

public class class_1661 extends class_1277 {
    public final class_1657 field_7546;

    /**
     * Only the 36 main and hotbar slots exist here; Minecraft's player inventory also holds armor
     * and offhand slots.
     */
    public class_1661(class_1657 player) { super(36); this.field_7546 = player; }

    public boolean method_7394(class_1799 stack) {
        int before = stack.method_7947();
        int limit = Math.min(stack.method_7914(), method_5444());
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < stacks.size() && !stack.method_7960(); i++) {
                class_1799 held = stacks.get(i);
                if (pass == 1 && held.method_7960()) method_5447(i, stack.method_7971(limit));
                else if (pass == 0 && !held.method_7960() && held.method_7947() < limit && class_1799.method_31577(held, stack)) held.method_7933(stack.method_7971(limit - held.method_7947()).method_7947());
            }
        }
        return stack.method_7947() < before;
    }

    public boolean method_5443(class_1657 player) { return player == field_7546; }
}
