/*
 * Client-side REI category for the downgrade recipe. It supplies the id, the title key and an F
 * core icon, and draws each ClassCoreDowngradeDisplay as an input slot, an arrow and an output
 * slot. ClassCoreDowngradeDisplay returns the same ID, which is how displays are routed to this
 * layout.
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
internal object ClassCoreDowngradeCategory : DisplayCategory<ClassCoreDowngradeDisplay> {
    override fun getCategoryIdentifier(): CategoryIdentifier<ClassCoreDowngradeDisplay> = ID

    override fun getTitle(): class_2561 = class_2561.method_43471("rei.monster-core.category.classcore_downgrade")

    override fun getIcon(): EntryStack<class_1799> = EntryStacks.of(ModItems.F_CLASSCORE)

    /**
     * One input and one output on a single row, 52 pixels apart as in the JEI category.
     */
    override fun setupDisplay(display: ClassCoreDowngradeDisplay, bounds: Rectangle): List<Widget> {
        val widgets = mutableListOf<Widget>()
        widgets.add(Widgets.createRecipeBase(bounds))
        // With bounds at (0,0) the input lands at (9,10), the arrow at (31,10) and the output at
        // (61,10), all inside the 116 by 40 area declared below.
        val startX = bounds.x + 9
        val startY = bounds.y + 10
        // Needs at least one input and one output entry; only the first of each is shown.
        widgets.add(Widgets.createSlot(Point(startX, startY)).entries(display.inputEntries[0]).markInput())
        widgets.add(Widgets.createArrow(Point(startX + 22, startY)))
        widgets.add(Widgets.createSlot(Point(startX + 52, startY)).entries(display.outputEntries[0]).markOutput())
        return widgets
    }

    override fun getDisplayWidth(display: ClassCoreDowngradeDisplay): Int = 116

    override fun getDisplayHeight(): Int = 40

    val ID = CategoryIdentifier.of<ClassCoreDowngradeDisplay>("monster-core", "classcore_downgrade")
}
