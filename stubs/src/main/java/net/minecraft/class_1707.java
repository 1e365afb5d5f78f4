// Stand-in for Minecraft's GenericContainerScreenHandler: rows of nine slots over an inventory, then the player's slots.
package net.minecraft;

public class class_1707 extends class_1703 {
    private final class_1263 inventory;
    private final int size;

    public class_1707(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(type, syncId);
        size = rows * 9;
        method_17359(inventory, size);
        this.inventory = inventory;
        inventory.method_5435(playerInventory.field_7546);
        int offset = (rows - 4) * 18;
        for (int i = 0; i < size; i++) method_7621(new class_1735(inventory, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        for (int i = 0; i < 27; i++) method_7621(new class_1735(playerInventory, i + 9, 8 + i % 9 * 18, 103 + offset + i / 9 * 18));
        for (int i = 0; i < 9; i++) method_7621(new class_1735(playerInventory, i, 8 + i * 18, 161 + offset));
    }

    public static class_1707 method_19247(int syncId, class_1661 playerInventory, class_1263 inventory) {
        return new class_1707(class_3917.field_17326, syncId, playerInventory, inventory, 6);
    }

    /**
     * No close hook is overridden here, so the inventory's onClose is never called, unlike
     * Minecraft's handler, which calls it when the screen closes.
     */
    public boolean method_7597(class_1657 player) { return inventory.method_5443(player); }
    public class_1799 method_7601(class_1657 player, int slot) { return moveStack(slot, size); }
}
