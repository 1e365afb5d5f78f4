// Stand-in for Minecraft's KilledByPlayerLootCondition.
package net.minecraft;

public class class_221 implements class_5341 {
    public static class_5341.class_210 method_939() { return class_221::new; }
    public boolean test(class_5819 random, class_1657 killer) { return killer != null; }
}
