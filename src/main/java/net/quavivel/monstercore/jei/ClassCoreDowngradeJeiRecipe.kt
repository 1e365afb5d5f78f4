/*
 * Holds one input stack and the single stack a downgrade yields, for display only.
 */
package net.quavivel.monstercore.jei

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1799

@Environment(EnvType.CLIENT)
internal data class ClassCoreDowngradeJeiRecipe(
    val input: class_1799,
    val output: class_1799,
)
