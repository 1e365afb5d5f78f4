package net.quavivel.monstercore

import net.quavivel.monstercore.compat.ClassCoreDisplayHelper.buildStack
import net.quavivel.monstercore.item.ModItems
import net.quavivel.monstercore.wallet.WalletApi
import net.minecraft.class_1799
import net.minecraft.class_2960
import net.minecraft.class_9279
import net.minecraft.class_9334
import net.minecraft.server.integrated.IntegratedServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class LegendaryAdvancementTest {
    private val server = IntegratedServer.start()
    private val advancement = server.method_3851().method_12896(class_2960.method_60655("monster-core", "legendary_s_classcore"))!!

    private fun done() = server.player.method_14236().method_12882(advancement).method_740()

    @Test
    fun `an S XXX+++ core in the inventory grants the legendary advancement`() {
        assertEquals(setOf("legendary"), advancement.criteria())
        server.player.method_31548().method_5447(4, buildStack(ModItems.S_CLASSCORE, "S", "XXX+++"))
        server.runTicks(20)
        assertTrue(done())
    }

    @Test
    fun `only a valid S XXX+++ core counts, in the inventory or the wallet`() {
        val unmarked = class_1799(ModItems.S_CLASSCORE)
        class_9279.method_57452(class_9334.field_49628, unmarked) { it.method_10582("mc_class", "S"); it.method_10582("mc_quality", "XXX+++") }
        val others = listOf(
            buildStack(ModItems.A_CLASSCORE, "A", "XXX+++"),
            buildStack(ModItems.S_CLASSCORE, "S", "XXX++"),
            buildStack(ModItems.S_CLASSCORE, "A", "XXX+++"),
            unmarked,
        )
        others.forEachIndexed { slot, stack -> server.player.method_31548().method_5447(slot, stack) }
        server.runTicks(40)
        assertFalse(done())
        WalletApi.getWalletInventory(server.player).method_5447(62, buildStack(ModItems.S_CLASSCORE, "S", "XXX+++"))
        server.runTicks(20)
        assertTrue(done())
    }
}
