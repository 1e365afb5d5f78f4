/*
 * Lays out the fusion furnace recipe view inside the bounds REI gives it. There are two input
 * slots stacked on the left, a burning-fire gauge and an arrow between them, and one output slot
 * on the right. REI calls setupDisplay for each FusionFurnaceDisplay and sizes the view from the
 * fixed 116 by 58 dimensions. ID ties this category to the displays and to the plugin's
 * registrations.
 */
package net.quavivel.monstercore.rei

import me.shedaniel.math.Point
import me.shedaniel.math.Rectangle
import me.shedaniel.rei.api.client.gui.widgets.Widget
import me.shedaniel.rei.api.client.gui.widgets.Widgets
import me.shedaniel.rei.api.client.registry.display.DisplayCategory
import me.shedaniel.rei.api.common.category.CategoryIdentifier
import me.shedaniel.rei.api.common.entry.EntryStack
import me.shedaniel.rei.api.common.util.EntryStacks

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.quavivel.monstercore.block.ModBlocks
import net.minecraft.class_1799
import net.minecraft.class_2561

@Environment(EnvType.CLIENT)
internal object FusionFurnaceCategory : DisplayCategory<FusionFurnaceDisplay> {
    override fun getCategoryIdentifier(): CategoryIdentifier<FusionFurnaceDisplay> = ID

    override fun getTitle(): class_2561 = class_2561.method_43471("rei.monster-core.category.fusion_furnace")

    override fun getIcon(): EntryStack<class_1799> = EntryStacks.of(ModBlocks.FUSION_FURNACE)

    override fun setupDisplay(display: FusionFurnaceDisplay, bounds: Rectangle): List<Widget> {
        val widgets = mutableListOf<Widget>()
        widgets.add(Widgets.createRecipeBase(bounds))
        val startX = bounds.x + 4
        val startY = bounds.y + 4
        // Index 0 is the top input and index 1 the fuel slot, matching the order the plugin uses
        // when it builds the display. A display with fewer than two input ingredients would fail
        // here.
        widgets.add(Widgets.createSlot(Point(startX, startY)).entries(display.inputEntries[0]).markInput())
        widgets.add(Widgets.createSlot(Point(startX, startY + 36)).entries(display.inputEntries[1]).markInput())
        widgets.add(Widgets.createBurningFire(Point(startX + 26, startY + 36)))
        widgets.add(Widgets.createArrow(Point(startX + 26, startY + 18)))
        // The output sits 60 pixels right of the inputs at startY + 18, level with the arrow and
        // halfway between the two input rows, which are 36 pixels apart.
        widgets.add(Widgets.createSlot(Point(startX + 60, startY + 18)).entries(display.outputEntries[0]).markOutput())
        return widgets
    }

    override fun getDisplayWidth(display: FusionFurnaceDisplay): Int = 116

    override fun getDisplayHeight(): Int = 58

    /**
     * The category, its displays and the plugin's workstation and click-area registrations all
     * read this one identifier.
     */
    val ID = CategoryIdentifier.of<FusionFurnaceDisplay>("monster-core", "fusion_furnace")
}
