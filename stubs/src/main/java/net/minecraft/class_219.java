// Stand-in for Minecraft's RandomChanceLootCondition.
package net.minecraft;

public class class_219 implements class_5341 {
    private final float chance;

    private class_219(float chance) { this.chance = chance; }
    public static class_5341.class_210 method_932(float chance) { return () -> new class_219(chance); }
    public boolean test(class_5819 random, class_1657 killer) { return random.method_43057() < chance; }
}
