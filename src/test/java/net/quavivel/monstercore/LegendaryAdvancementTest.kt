/*
 * Checks that the monster-core:legendary_s_classcore advancement is granted only while a
 * qualifying S core with quality XXX+++ is held by the player. Each test places stacks, runs 20
 * server ticks, and then reads the advancement's done flag through done(). The second test first
 * fills slots 0 to 3 with four near-miss stacks and expects the advancement to stay undone. It
 * then adds a real core to the wallet, so the same player state must also be checked through the
 * wallet.
 */
package net.quavivel.monstercore

import net.quavivel.monstercore.item.ModItems
import net.quavivel.monstercore.wallet.WalletApi
import net.minecraft.class_1799
import net.minecraft.class_2960
import net.minecraft.server.integrated.IntegratedServer
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class LegendaryAdvancementTest {
    private val server = IntegratedServer.start()
    /**
     * The lookup runs when each test instance is built, and `!!` fails construction if the id is
     * not registered. Because of this, a missing advancement fails every test here, not just one
     * assertion.
     */
    private val advancement = server.method_3851().method_12896(class_2960.method_60655("monster-core", "legendary_s_classcore"))!!

    /**
     * Reads the server player's progress for this one advancement through method_14236,
     * method_12882 and method_740, and the assertions treat true as granted.
     */
    private fun done() = server.player.method_14236().method_12882(advancement).method_740()

    @Test
    fun `an S XXX+++ core in the inventory grants the legendary advancement`() {
        // A single matching core in inventory slot 4, built through core() with letter S and
        // quality XXX+++.
        server.player.method_31548().method_5447(4, core("S", quality = "XXX+++"))
        server.runTicks(20)
        assertTrue(done())
    }

    @Test
    fun `only a valid S XXX+++ core counts, in the inventory or the wallet`() {
        // Each stack misses by one thing: the letter is A, the quality is one plus short, an S
        // core has its mc_class overwritten to A, or a bare S_CLASSCORE has the two keys written
        // in but was never built by buildStack.
        val others = listOf(
            core("A", quality = "XXX+++"),
            core("S", quality = "XXX++"),
            withCustomData(core("S", quality = "XXX+++"), "mc_class" to "A"),
            withCustomData(class_1799(ModItems.S_CLASSCORE), "mc_class" to "S", "mc_quality" to "XXX+++"),
        )
        // forEachIndexed places the four stacks in inventory slots 0 to 3.
        others.forEachIndexed { slot, stack -> server.player.method_31548().method_5447(slot, stack) }
        server.runTicks(20)
        assertFalse(done())
        // Slot 62 is the wallet's last index, since ModStartTest expects 63 slots.
        WalletApi.getWalletInventory(server.player).method_5447(62, core("S", quality = "XXX+++"))
        server.runTicks(20)
        assertTrue(done())
    }
}
