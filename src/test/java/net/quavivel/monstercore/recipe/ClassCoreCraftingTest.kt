/*
 * Checks the class core crafting recipes by putting stacks into a 3x3 grid and asking a freshly
 * started integrated server's recipes for a result. One core gives nine cores one class lower, and
 * nine alike cores give one core one class higher, each keeping its quality. Grids with a wrong
 * class, an extra item, mixed classes or qualities, or too few cores must give an empty result.
 */
package net.quavivel.monstercore.recipe

import net.quavivel.monstercore.core
import net.quavivel.monstercore.item.ModItems
import net.minecraft.class_1799
import net.minecraft.class_9694
import net.minecraft.server.integrated.IntegratedServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ClassCoreCraftingTest {
    /**
     * JUnit 5 makes a new instance for each test by default, so every test gets its own started
     * server.
     */
    private val server = IntegratedServer.start()

    /**
     * Pads the given stacks with class_1799.field_8037 up to nine entries, so listOf(a, b, c)
     * fills the first three places and six padding stacks follow; more than nine stacks make List
     * throw on a negative size.
     */
    private fun craft(stacks: List<class_1799>) =
        server.recipes.craft(class_9694.create(3, 3, stacks + List(9 - stacks.size) { class_1799.field_8037 }), server.world)

    @Test
    fun `one core downgrades into nine of the class below`() {
        // The lone A core is third in the list, not first, so the downgrade must match away from
        // the grid's first place; it gives nine B cores of the same XX+ quality.
        val result = craft(listOf(class_1799.field_8037, class_1799.field_8037, core("A", quality = "XX+")))
        assertEquals(9, result.method_7947())
        assertTrue(class_1799.method_31577(core("B", quality = "XX+"), result))
    }

    @Test
    fun `nine cores upgrade into one of the class above`() {
        val result = craft(List(9) { core("C", quality = "X++") })
        assertEquals(1, result.method_7947())
        assertTrue(class_1799.method_31577(core("B", quality = "X++"), result))
    }

    @Test
    fun `grids that match no class core recipe craft nothing`() {
        val eight = List(8) { core("E") }
        // The index in the failure message picks the grid: 0 a lone F, which has no downgrade; 1 a
        // D_CLASSCORE stack made without core(); 2 a core beside a raw classcore; 3 nine S, which
        // have no upgrade; 4 mixed classes; 5 mixed qualities; 6 only eight cores.
        val grids = listOf(
            listOf(core("F")),
            listOf(class_1799(ModItems.D_CLASSCORE)),
            listOf(core("D"), class_1799(ModItems.RAW_CLASSCORE)),
            List(9) { core("S") },
            eight + core("D"),
            eight + core("E", quality = "X+"),
            eight,
        )
        grids.forEachIndexed { i, grid -> assertTrue(craft(grid).method_7960(), "grid $i") }
    }
}
