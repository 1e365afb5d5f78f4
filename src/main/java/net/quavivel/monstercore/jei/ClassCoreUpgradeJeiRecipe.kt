/*
 * Pairs the stack repeated in all nine grid slots with the upgraded result stack.
 */
package net.quavivel.monstercore.jei

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1799

@Environment(EnvType.CLIENT)
internal data class ClassCoreUpgradeJeiRecipe(
    val input: class_1799,
    val output: class_1799,
)
