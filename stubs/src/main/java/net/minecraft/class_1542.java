// Stand-in for Minecraft's ItemEntity: a dropped stack with age, pickup delay, owner, player pickup and saving.
package net.minecraft;

import java.util.UUID;

public class class_1542 extends class_1297 {
    private class_1799 stack;
    private int field_7202;
    private UUID field_41893;
    private int itemAge;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) { super(class_1299.field_6052, world); setPos(x, y, z); this.stack = stack; }
    public class_1799 method_6983() { return stack; }
    public void method_6979(class_1799 stack) { this.stack = stack; }
    public int method_6985() { return itemAge; }
    public void method_6988() { field_7202 = 10; }
    public void setOwner(UUID owner) { field_41893 = owner; }

    public void method_5773() {
        if (stack.method_7960()) {
            method_31472();
        } else {
            // Unlike Minecraft, nothing here moves, drops or merges the item.
            super.method_5773();
            if (field_7202 > 0 && field_7202 != 32767) field_7202--;
            itemAge++;
            // Minecraft never despawns an item whose age is -32768, but here any age that reaches
            // 6000 removes the item.
            if (itemAge >= 6000) method_31472();
        }
    }

    public void method_5694(class_1657 player) {
        if (world.method_8608()) return;
        class_1792 item = stack.method_7909();
        int count = stack.method_7947();
        if (field_7202 == 0 && (field_41893 == null || field_41893.equals(player.method_5667())) && player.method_31548().method_7394(stack)) {
            player.method_6103(this, count);
            if (stack.method_7960()) {
                method_31472();
                stack.method_7939(count);
            }
            player.method_7342(class_3468.field_15392.method_14956(item), count);
            player.method_29499(this);
        }
    }

    protected void method_5652(class_11372 view) {
        view.method_71465("Age", itemAge);
        view.method_71465("PickupDelay", field_7202);
        if (field_41893 != null) view.nbt().method_10582("Owner", field_41893.toString());
        view.nbt().put("Item", stack.toNbt());
    }

    protected void method_5749(class_11368 view) {
        itemAge = view.method_71424("Age", 0);
        field_7202 = view.method_71424("PickupDelay", 0);
        String owner = view.nbt().method_68564("Owner", "");
        field_41893 = owner.isEmpty() ? null : UUID.fromString(owner);
        stack = view.nbt().getCompound("Item").map(class_1799::fromNbt).orElse(class_1799.field_8037);
    }
}
