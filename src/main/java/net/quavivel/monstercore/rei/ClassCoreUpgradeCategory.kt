/*
 * Client-side REI category for the upgrade recipe. Displays reach it through the shared ID and are
 * drawn as a three-by-three input grid, an arrow and one output. The icon is an E core, the class
 * that F cores upgrade to.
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
import net.quavivel.monstercore.item.ModItems
import net.minecraft.class_1799
import net.minecraft.class_2561

@Environment(EnvType.CLIENT)
internal object ClassCoreUpgradeCategory : DisplayCategory<ClassCoreUpgradeDisplay> {
    override fun getCategoryIdentifier(): CategoryIdentifier<ClassCoreUpgradeDisplay> = ID

    override fun getTitle(): class_2561 = class_2561.method_43471("rei.monster-core.category.classcore_upgrade")

    override fun getIcon(): EntryStack<class_1799> = EntryStacks.of(ModItems.E_CLASSCORE)

    /**
     * Expects nine input ingredients, laid out as a 3x3 grid, and one output right of it.
     */
    override fun setupDisplay(display: ClassCoreUpgradeDisplay, bounds: Rectangle): List<Widget> {
        val widgets = mutableListOf<Widget>()
        widgets.add(Widgets.createRecipeBase(bounds))
        val startX = bounds.x + 1
        val startY = bounds.y + 1
        // Inputs fill row by row at index row * 3 + col, so index 4 is the centre slot at (startX
        // + 18, startY + 18); the display must hold at least nine input entries.
        for (row in 0 until 3) {
            for (col in 0 until 3) {
                widgets.add(
                    Widgets.createSlot(Point(startX + col * 18, startY + row * 18))
                        .entries(display.inputEntries[row * 3 + col]).markInput()
                )
            }
        }
        // Three 18-pixel slots end at startX + 54, so the arrow starts at the grid's edge, level
        // with the middle row.
        widgets.add(Widgets.createArrow(Point(startX + 54, startY + 18)))
        // The output sits on the middle row, right of the arrow, as in the JEI category.
        widgets.add(Widgets.createSlot(Point(startX + 78, startY + 18)).entries(display.outputEntries[0]).markOutput())
        return widgets
    }

    override fun getDisplayWidth(display: ClassCoreUpgradeDisplay): Int = 116

    /**
     * The grid starts 1 pixel down and spans 54 pixels, so a height of 58 leaves a few spare
     * pixels beneath it.
     */
    override fun getDisplayHeight(): Int = 58

    val ID = CategoryIdentifier.of<ClassCoreUpgradeDisplay>("monster-core", "classcore_upgrade")
}
