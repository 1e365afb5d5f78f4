// Stand-in for Minecraft's PlayerInventory: 36 slots (hotbar 0-8, main 9-35) with inserts merging into held stacks first, as a hopper does.
package net.minecraft;

public class class_1661 extends class_1277 {
    public final class_1657 field_7546;

    public class_1661(class_1657 player) { super(36); this.field_7546 = player; }

    public boolean method_7394(class_1799 stack) {
        int before = stack.method_7947();
        class_2614.method_11260(null, this, stack, null);
        return stack.method_7947() < before;
    }

    public boolean method_5443(class_1657 player) { return player == field_7546; }
}
