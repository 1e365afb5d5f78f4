// Stand-in for Minecraft's Direction: the six directions with their offsets.
package net.minecraft;

public enum class_2350 {
    // down, up, north, south, west, east: each next to its opposite
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    final int offsetX, offsetY, offsetZ;

    class_2350(int offsetX, int offsetY, int offsetZ) { this.offsetX = offsetX; this.offsetY = offsetY; this.offsetZ = offsetZ; }
    public class_2350 method_10153() { return values()[ordinal() ^ 1]; }
}
