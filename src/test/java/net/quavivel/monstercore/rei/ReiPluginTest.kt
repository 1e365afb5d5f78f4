/*
 * Checks what the REI client plugin registered with ReiHost once the client has started: three
 * categories with titles, icons and workstations, one click area on the fusion furnace screen,
 * thirteen displays in order, and the widgets each display lays out. Categories and widgets are
 * turned into strings so a whole list is compared in one assertion. Every widget must also fit
 * inside its display's recipe base.
 */
package net.quavivel.monstercore.rei

import me.shedaniel.rei.api.client.gui.widgets.Slot
import me.shedaniel.rei.api.common.entry.EntryStack
import me.shedaniel.rei.standin.ReiHost
import net.quavivel.monstercore.jei.core
import net.quavivel.monstercore.screen.FusionFurnaceScreen
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ReiPluginTest {
    @Test
    fun `starting the client registers the REI plugin's categories, displays, workstations and widgets`() {
        val ids = ReiHost.categories.map { it.categoryIdentifier }
        assertEquals(
            listOf(
                "monster-core:classcore_upgrade rei.monster-core.category.classcore_upgrade 1 monster-core:e_classcore [1 minecraft:crafting_table]",
                "monster-core:classcore_downgrade rei.monster-core.category.classcore_downgrade 1 monster-core:f_classcore [1 minecraft:crafting_table]",
                "monster-core:fusion_furnace rei.monster-core.category.fusion_furnace 1 monster-core:fusion_furnace [1 monster-core:fusion_furnace]",
            ),
            ReiHost.categories.map { c ->
                "${c.categoryIdentifier} ${c.title.string} ${(c.icon as EntryStack<*>).value} ${ReiHost.workstations.getValue(c.categoryIdentifier).map { it.value }}"
            },
        )
        // The area is taken from the recorded entry itself, so this line checks only the screen
        // class and the single fusion furnace category; the next line checks the area through its
        // string, 24x16 at 79,34.
        assertEquals(listOf(ReiHost.ClickArea(ReiHost.clickAreas[0].area, FusionFurnaceScreen::class.java, listOf(ids[2]))), ReiHost.clickAreas)
        assertEquals("[79,34 24x16]", ReiHost.clickAreas[0].area.toString())
        // Displays are in registration order: six upgrades, then six downgrades, then the one
        // fusion furnace display.
        assertEquals(List(6) { ids[0] } + List(6) { ids[1] } + ids[2], ReiHost.displays.map { it.categoryIdentifier })

        val widgets = ReiHost.widgets.map { list ->
            val base = list[0].bounds
            list.forEach { w ->
                val b = w.bounds
                // Each widget must lie inside the first widget, the recipe base; e.g. the upgrade
                // output slot at 78,18 of 18x18 ends at 96,36, within 116x58.
                assertTrue(b.x >= base.x && b.y >= base.y && b.x + b.width <= base.x + base.width && b.y + b.height <= base.y + base.height, "$w")
            }
            list.map { w -> "${w.kind} ${w.bounds}" + if (w is Slot) " ${w.mark} ${w.stacks.joinToString { it.value.toString() }}" else "" }
        }
        // Classes in rising order: upgrade display i turns nine of letters[i] into one of
        // letters[i + 1], so i = 0 is f to e and i = 5 is a to s.
        val letters = "fedcbas"
        // The nine input slots, three per row 18 pixels apart from 0,0; row 1, column 2 is at
        // 36,18.
        val grid = (0..2).flatMap { row -> (0..2).map { col -> "slot [${col * 18},${row * 18} 18x18] input" } }
        // The downgrades run from s (one in, nine a out) down to e (one in, nine f out); the
        // fusion furnace output slot lists all seven cores and two raw_classcore_shard as
        // alternatives.
        assertEquals(
            (0..5).map { i ->
                listOf("recipe base [0,0 116x58]") + grid.map { "$it ${core(letters[i])}" } +
                    listOf("arrow [55,19 24x17]", "slot [78,18 18x18] output ${core(letters[i + 1])}")
            } + (6 downTo 1).map { i ->
                listOf("recipe base [0,0 116x40]", "slot [8,9 18x18] input ${core(letters[i])}", "arrow [31,10 24x17]", "slot [60,9 18x18] output ${core(letters[i - 1], 9)}")
            } + listOf(listOf(
                "recipe base [0,0 116x58]",
                "slot [3,3 18x18] input 1 monster-core:raw_classcore",
                "slot [3,39 18x18] input 1 monster-core:copper_coal, 1 monster-core:copper_coal_block",
                "burning fire [30,40 14x14]",
                "arrow [30,22 24x17]",
                "slot [63,21 18x18] output ${letters.map { core(it) }.joinToString()}, 2 monster-core:raw_classcore_shard",
            )),
            widgets,
        )
    }
}
