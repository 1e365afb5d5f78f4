package net.quavivel.monstercore.recipe

import net.quavivel.monstercore.compat.ClassCoreDisplayHelper.buildStack
import net.quavivel.monstercore.item.ModItems
import net.minecraft.class_1799
import net.minecraft.class_9334
import net.minecraft.class_9694
import net.minecraft.server.integrated.IntegratedServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ClassCoreCraftingTest {
    private val server = IntegratedServer.start()

    private fun craft(stacks: List<class_1799>) =
        server.recipes.craft(class_9694.create(3, 3, stacks + List(9 - stacks.size) { class_1799.field_8037 }), server.world)

    private fun data(stack: class_1799) = stack.method_58694(class_9334.field_49628)!!.method_57461().toString()

    @Test
    fun `one core downgrades into nine of the class below`() {
        val result = craft(listOf(class_1799.field_8037, class_1799.field_8037, buildStack(ModItems.A_CLASSCORE, "A", "XX+")))
        assertEquals(ModItems.B_CLASSCORE, result.method_7909())
        assertEquals(9, result.method_7947())
        val expected = buildStack(ModItems.B_CLASSCORE, "B", "XX+")
        assertEquals(data(expected), data(result))
    }

    @Test
    fun `nine cores upgrade into one of the class above`() {
        val result = craft(List(9) { buildStack(ModItems.C_CLASSCORE, "C", "X++") })
        assertEquals(1, result.method_7947())
        assertTrue(class_1799.method_31577(buildStack(ModItems.B_CLASSCORE, "B", "X++"), result))
    }

    @Test
    fun `grids that match no class core recipe craft nothing`() {
        val eight = List(8) { buildStack(ModItems.E_CLASSCORE, "E", "X") }
        val grids = listOf(
            listOf(buildStack(ModItems.F_CLASSCORE, "F", "X")),
            listOf(class_1799(ModItems.D_CLASSCORE)),
            listOf(buildStack(ModItems.D_CLASSCORE, "D", "X"), class_1799(ModItems.RAW_CLASSCORE)),
            listOf(class_1799(ModItems.RAW_CLASSCORE)),
            List(9) { buildStack(ModItems.S_CLASSCORE, "S", "X") },
            eight + buildStack(ModItems.D_CLASSCORE, "D", "X"),
            eight + buildStack(ModItems.E_CLASSCORE, "E", "X+"),
            eight,
        )
        grids.forEachIndexed { i, grid -> assertTrue(craft(grid).method_7960(), "grid $i") }
    }
}
