// Stand-in for Minecraft's BlockHitResult: the block used and the side hit.
package net.minecraft;

public record class_3965(class_2338 pos, class_2350 side) {}
