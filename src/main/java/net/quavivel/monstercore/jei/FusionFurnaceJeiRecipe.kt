/*
 * Holds one Fusion Furnace recipe for JEI to display: an input, the accepted fuels and the
 * possible outputs.
 */
package net.quavivel.monstercore.jei

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1799

@Environment(EnvType.CLIENT)
data class FusionFurnaceJeiRecipe(
  val input: class_1799,
  val fuels: List<class_1799>,
  val outputs: List<class_1799>,
)
