// Stand-in for Minecraft's PlayerScreenHandler: the player's 27 main and 9 hotbar slots.
package net.minecraft;

public class class_1723 extends class_1703 {
    /**
     * Main and hotbar only; Minecraft's handler puts crafting, armor and offhand slots around
     * these.
     */
    public class_1723(class_1661 inventory) {
        super(null, 0);
        for (int i = 0; i < 27; i++) method_7621(new class_1735(inventory, i + 9, 8 + i % 9 * 18, 84 + i / 9 * 18));
        for (int i = 0; i < 9; i++) method_7621(new class_1735(inventory, i, 8 + i * 18, 142));
    }

    public boolean method_7597(class_1657 player) { return true; }
    public class_1799 method_7601(class_1657 player, int slot) { return moveStack(slot, 27); }
}
