// Stand-in for Minecraft's Formatting: only what monster-core uses.
package net.minecraft;

public enum class_124 {
    field_1080,
    field_1065
}
