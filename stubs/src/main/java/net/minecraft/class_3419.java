// Stand-in for Minecraft's SoundCategory: only what monster-core uses.
package net.minecraft;

public enum class_3419 {
    field_15245
}
