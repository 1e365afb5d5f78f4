// Stand-in for Minecraft's PlayerInventory: 36 slots (hotbar 0-8, main 9-35) with inserts merging into held stacks first, as a hopper does.
package net.minecraft;

public class class_1661 implements class_1263 {
    public final class_1657 field_7546;
    final class_2371<class_1799> main = class_2371.method_10213(36, class_1799.field_8037);

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public boolean method_7394(class_1799 stack) {
        int before = stack.method_7947();
        class_2614.method_11260(null, this, stack, null);
        return stack.method_7947() < before;
    }

    public int method_5439() { return main.size(); }

    public boolean method_5442() { return main.stream().allMatch(class_1799::method_7960); }

    public class_1799 method_5438(int slot) { return main.get(slot); }
    public class_1799 method_5434(int slot, int amount) { return class_1262.method_5430(main, slot, amount); }
    public class_1799 method_5441(int slot) { return class_1262.method_5428(main, slot); }
    public void method_5447(int slot, class_1799 stack) { main.set(slot, stack); }
    public void method_5448() { main.clear(); }
    public void method_5431() {}
    public boolean method_5443(class_1657 player) { return player == field_7546; }
}
