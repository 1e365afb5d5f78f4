/*
 * Pairs a drop chance with the resolved item it drops.
 */
package net.quavivel.monstercore.config

import net.minecraft.class_1792

data class DropSettings(val chance: Float, val item: class_1792)
