// Stand-in for Minecraft's HopperBlockEntity: five slots, pushing one item where it faces each tick and pulling from above (inventory or item entities).
package net.minecraft;

import java.util.stream.IntStream;

public class class_2614 extends class_2586 implements class_1263 {
    private final class_2371<class_1799> items = class_2371.method_10213(5, class_1799.field_8037);

    public class_2614(class_2338 pos, class_2680 state) { super(class_2591.field_11888, pos, state); }
    public int method_5439() { return items.size(); }
    public boolean method_5442() { return items.stream().allMatch(class_1799::method_7960); }
    public class_1799 method_5438(int slot) { return items.get(slot); }
    public class_1799 method_5434(int slot, int amount) { return class_1262.method_5430(items, slot, amount); }
    public class_1799 method_5441(int slot) { return class_1262.method_5428(items, slot); }
    public void method_5447(int slot, class_1799 stack) { items.set(slot, stack); }
    public void method_5448() { items.clear(); }
    public boolean method_5443(class_1657 player) { return true; }

    /**
     * Moves items on every tick with no cooldown, unlike Minecraft's hopper, which waits 8 ticks
     * after a transfer and stops when its block is disabled.
     */
    static void tickHopper(class_1937 world, class_2338 pos, class_2680 state, class_2614 hopper) {
        boolean moved = false;
        class_2350 facing = state.method_11654(class_2377.FACING);
        if (world.method_8321(pos.method_10093(facing)) instanceof class_1263 target) {
            for (int i = 0; i < 5 && !moved; i++) moved = moveOne(hopper, i, target, facing.method_10153());
        }
        class_2338 up = pos.method_10084();
        if (world.method_8321(up) instanceof class_1263 above) {
            for (int i : slots(above, class_2350.field_11033)) {
                class_1799 stack = above.method_5438(i);
                if (!(above instanceof class_1278 sided && !sided.method_5493(i, stack, class_2350.field_11033)) && moveOne(above, i, hopper, null)) {
                    moved = true;
                    break;
                }
            }
        } else if (world.method_8320(up).isAir()) {
            double x = pos.method_10263(), y = pos.method_10264(), z = pos.method_10260();
            for (class_1542 item : world.method_8390(class_1542.class, new class_238(x, y + 0.6875, z, x + 1, y + 2, z + 1), class_1297::method_5805)) {
                if (moved = method_11247(hopper, item)) break;
            }
        }
        if (moved) hopper.method_5431();
    }

    private static boolean moveOne(class_1263 from, int slot, class_1263 to, class_2350 side) {
        class_1799 stack = from.method_5438(slot);
        int count = stack.method_7947();
        if (stack.method_7960()) return false;
        if (method_11260(from, to, from.method_5434(slot, 1), side).method_7960()) {
            from.method_5431();
            return true;
        }
        stack.method_7939(count);
        if (count == 1) from.method_5447(slot, stack);
        return false;
    }

    private static int[] slots(class_1263 inventory, class_2350 side) {
        return inventory instanceof class_1278 sided && side != null ? sided.method_5494(side) : IntStream.range(0, inventory.method_5439()).toArray();
    }

    public static boolean method_11247(class_1263 inventory, class_1542 item) {
        class_1799 left = method_11260(null, inventory, item.method_6983().method_7972(), null);
        item.method_6979(left);
        if (left.method_7960()) item.method_31472();
        return left.method_7960();
    }

    public static class_1799 method_11260(class_1263 from, class_1263 to, class_1799 stack, class_2350 side) {
        int limit = Math.min(stack.method_7914(), to.method_5444());
        for (int slot : slots(to, side)) {
            if (stack.method_7960()) break;
            class_1799 held = to.method_5438(slot);
            // Only a sided inventory can refuse here; Minecraft's hopper also asks every target
            // inventory whether the stack is valid for the slot.
            if (to instanceof class_1278 sided && !sided.method_5492(slot, stack, side)) continue;
            if (held.method_7960()) to.method_5447(slot, stack.method_7971(limit));
            else if (held.method_7947() < limit && class_1799.method_31577(held, stack)) held.method_7933(stack.method_7971(limit - held.method_7947()).method_7947());
            else continue;
            to.method_5431();
        }
        return stack;
    }
}
