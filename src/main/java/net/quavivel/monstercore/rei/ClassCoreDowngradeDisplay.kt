/*
 * Carries one downgrade entry's input and output ingredients for REI and ties it to
 * ClassCoreDowngradeCategory through that category's ID; getSerializer offers no serializer.
 */
package net.quavivel.monstercore.rei

import me.shedaniel.rei.api.common.category.CategoryIdentifier
import me.shedaniel.rei.api.common.display.Display
import me.shedaniel.rei.api.common.display.DisplaySerializer
import me.shedaniel.rei.api.common.display.basic.BasicDisplay
import me.shedaniel.rei.api.common.entry.EntryIngredient

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
internal class ClassCoreDowngradeDisplay(
    inputs: List<EntryIngredient>,
    outputs: List<EntryIngredient>,
) : BasicDisplay(inputs, outputs) {

    override fun getCategoryIdentifier(): CategoryIdentifier<*> = ClassCoreDowngradeCategory.ID

    override fun getSerializer(): DisplaySerializer<out Display>? = null
}
