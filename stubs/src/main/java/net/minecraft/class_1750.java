// Stand-in for Minecraft's ItemPlacementContext: which way the placing player faces.
package net.minecraft;

public class class_1750 {
    private static final class_2350[] HORIZONTAL = {class_2350.field_11035, class_2350.field_11039, class_2350.field_11043, class_2350.field_11034};
    private final class_1657 player;

    public class_1750(class_1657 player) { this.player = player; }
    public class_2350 method_8042() { return HORIZONTAL[class_3532.method_15375(player.yaw / 90.0f + 0.5f) & 3]; }
}
