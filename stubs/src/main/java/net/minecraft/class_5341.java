// Stand-in for Minecraft's LootCondition: tested with the world's random and the killing player (or null).
package net.minecraft;

public interface class_5341 {
    boolean test(class_5819 random, class_1657 killer);

    interface class_210 {
        class_5341 build();
    }
}
