/*
 * Checks the lines a class core adds to its tooltip: a hint normally, and its quality while either
 * shift key is held. Stacks without custom data, without a quality, or that are not cores add no
 * lines.
 */
package net.quavivel.monstercore

import net.quavivel.monstercore.item.ModItems
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_310
import net.minecraft.server.integrated.IntegratedServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ClassCoreTooltipTest {
    private val server = IntegratedServer.start()

    private fun tooltip(stack: class_1799) =
        stack.method_7950(class_1792.class_9635.field_51353, server.clientPlayer, class_1836.field_41070).drop(1).map { it.getString() }

    private fun withKey(key: Int, block: () -> Unit) {
        val window = class_310.method_1551().method_22683()
        window.pressKey(key)
        // The key is released in finally so that a failed assertion does not leave it pressed for
        // later checks.
        try { block() } finally { window.releaseKey(key) }
    }

    @Test
    fun `a core shows the identify hint, and its quality while shift is held`() {
        val core = core("B", quality = "XX+")
        assertEquals(listOf("tooltip.monstercore.identify_hint"), tooltip(core))
        // 340 and 344 are the GLFW codes of left and right shift; the expected line shows the
        // class letter B where the stored quality has X.
        for (shift in listOf(340, 344)) withKey(shift) { assertEquals(listOf("Quality: BB+"), tooltip(core)) }
    }

    @Test
    fun `cores without custom data or without a quality show nothing extra`() {
        val noQuality = withCustomData(class_1799(ModItems.B_CLASSCORE), "mc_class" to "B")
        val shard = withCustomData(class_1799(ModItems.RAW_CLASSCORE_SHARD), "mc_quality" to "X")
        for (stack in listOf(class_1799(ModItems.B_CLASSCORE), noQuality, shard)) assertEquals(emptyList<String>(), tooltip(stack))
    }
}
