// Stand-in for Minecraft's ItemPlacementContext: who places a block where, and which way they face.
package net.minecraft;

public class class_1750 {
    private static final class_2350[] HORIZONTAL = {class_2350.field_11035, class_2350.field_11039, class_2350.field_11043, class_2350.field_11034};
    private final class_1657 player;
    private final class_2338 pos;

    public class_1750(class_1657 player, class_2338 pos, class_1799 stack) {
        this.player = player;
        this.pos = pos;
    }

    public class_2350 method_8042() { return HORIZONTAL[class_3532.method_15375(player.yaw / 90.0f + 0.5f) & 3]; }
    public class_2338 method_8037() { return pos; }
    public class_1937 method_8045() { return player.method_73183(); }
    public class_1657 method_8036() { return player; }
}
