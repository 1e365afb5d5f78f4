// Stand-in for Minecraft's EquipmentSlot: only appears as a parameter in monster-core.
package net.minecraft;

/**
 * No constants, unlike Minecraft's EquipmentSlot, so only null can be passed.
 */
public enum class_1304 {}
