/*
 * Checks wallet grouping, which turns each nine cores of one class and quality into one core of
 * the next class up, carrying further up the chain where nines remain. Grouping is asked for with
 * the K key, the wallet screen's Group button or a direct WalletGroupPayload, and the server
 * applies it on its next tick. The tests read the wallet through WalletApi, the player's inventory
 * and the client's screen handler. They cover the cap of 64 per wallet slot, stacks with bad tags
 * left as they are, and a carried core that spills into the inventory and then onto the ground.
 */
package net.quavivel.monstercore.wallet

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.quavivel.monstercore.button
import net.quavivel.monstercore.click
import net.quavivel.monstercore.core
import net.quavivel.monstercore.item.ModItems
import net.quavivel.monstercore.network.WalletGroupPayload
import net.quavivel.monstercore.withCustomData
import net.minecraft.class_1542
import net.minecraft.class_1799
import net.minecraft.class_2246
import net.minecraft.class_310
import net.minecraft.server.integrated.IntegratedServer
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.lwjgl.glfw.GLFW

class WalletGroupingTest {
    /**
     * Closes any screen left open on the client, so the next test starts without one.
     */
    @AfterEach
    fun closeScreen() = class_310.method_1551().method_1507(null)

    @Test
    fun `the group key groups the wallet, only with a client player and a server to receive it`() {
        val server = IntegratedServer.start()
        val client = class_310.method_1551()
        val wallet = WalletApi.getWalletInventory(server.player)
        wallet.method_5447(0, core("F", 9))
        // Presses K, then ticks the client and the server, so a request sent by the client is
        // handled within one call.
        fun pressK() {
            client.method_22683().pressKey(GLFW.GLFW_KEY_K)
            client.tick()
            server.tick()
        }
        try {
            // With no client player the key must do nothing; with a player but no server it must
            // do nothing either, which the unchanged count of nine shows.
            client.field_1724 = null
            pressK()
            client.field_1724 = server.clientPlayer
            client.server = null
            pressK()
            client.server = server
            assertEquals(9, wallet.method_5438(0).method_7947())
            // Only this press has both a client player and a server, so only it groups.
            pressK()
        } finally {
            // Restores the player and server and releases K even when an assertion fails, so later
            // tests see a whole client.
            client.field_1724 = server.clientPlayer
            client.server = server
            client.method_22683().releaseKey(GLFW.GLFW_KEY_K)
        }
        // Nine F give one E: slot 0 empties and slot 1 holds one.
        assertEquals(0, wallet.method_5438(0).method_7947())
        assertEquals(1, wallet.method_5438(1).method_7947())
    }

    @Test
    fun `the Group button on the wallet screen groups the wallet and the client sees it`() {
        val server = IntegratedServer.start()
        // Eighteen F give two E.
        WalletApi.getWalletInventory(server.player).method_5447(0, core("F", 18))
        val screen = openWallet(server)
        click(screen, button(screen, "button.monster-core.wallet_group"))
        server.runTicks(1)
        // Read from the client player's handler, so the result must have been synced to the
        // client.
        assertEquals(2, server.clientPlayer.field_7512.field_7761[1].method_7677().method_7947())
        assertEquals(true, server.clientPlayer.field_7512.field_7761[0].method_7677().method_7960())
    }

    /**
     * Five F_CLASSCORE items carrying only the given custom data tags, used to build invalid
     * cores.
     */
    private fun tagged(vararg tags: Pair<String, Any>) = withCustomData(class_1799(ModItems.F_CLASSCORE, 5), *tags)

    @Test
    fun `grouping carries nines upwards, caps wallet slots at 64 and leaves invalid cores alone`() {
        val server = IntegratedServer.start()
        val wallet = WalletApi.getWalletInventory(server.player)
        val inventory = server.player.method_31548()
        wallet.method_5447(0, core("F", 64))
        inventory.method_5447(10, core("F", 17))
        // Inventory slots 0 to 9 hold S XX cores: nine stacks of 64 and one of 24, 600 in all.
        for (i in 0 until 10) inventory.method_5447(i, core("S", if (i < 9) 64 else 24, "XX"))
        // In turn: an unknown quality, no quality, a class tag of E on an F item, and no
        // valid_item flag.
        val invalid = listOf(
            tagged("mc_quality" to "Z", "mc_class" to "F", "valid_item" to true),
            tagged("mc_class" to "F", "valid_item" to true),
            tagged("mc_quality" to "X", "mc_class" to "E", "valid_item" to true),
            tagged("mc_quality" to "X", "mc_class" to "F"))
        invalid.forEachIndexed { i, stack -> inventory.method_5447(11 + i, stack) }
        // An F item tagged as X+ E, put in wallet slot 7.
        val walletInvalid = tagged("mc_quality" to "X+", "mc_class" to "E", "valid_item" to true)
        wallet.method_5447(7, walletInvalid)

        ClientPlayNetworking.send(WalletGroupPayload)
        server.tick()
        // F cores: 64 in the wallet plus 17 in inventory slot 10 make 81, which group into nine E
        // and those into one D, so slots 0 and 1 end empty and slot 2 holds one; inventory cores
        // are grouped too.
        assertEquals(listOf(0, 0, 1), (0..2).map { wallet.method_5438(it).method_7947() })
        // Slot 3 * 7 + 6 takes S XX cores up to 64; the other 536 of the 600 stay in the inventory
        // as S cores.
        assertEquals(64, wallet.method_5438(3 * 7 + 6).method_7947())
        val rest = (0 until 36).map { inventory.method_5438(it) }.filter { it.method_7909() == ModItems.S_CLASSCORE }
        assertEquals(536, rest.sumOf { it.method_7947() })
        // assertSame shows each invalid stack is still the very object put there, neither moved
        // nor replaced.
        invalid.forEachIndexed { i, stack -> assertSame(stack, inventory.method_5438(11 + i)) }
        assertSame(walletInvalid, wallet.method_5438(7))

        // An S carried into a full slot goes to the inventory; with that full too, it drops at the player.
        wallet.method_5447(5 * 7 + 6, core("S", 64, "XXX"))
        // Nine A XXX cores in the slot beside it group into one S, which meets the full slot of 64
        // S XXX.
        wallet.method_5447(5 * 7 + 5, core("A", 9, "XXX"))
        // Every empty inventory slot gets 64 of class_2246.field_10340, so the carried S finds no
        // room there either.
        for (i in 0 until 36) if (inventory.method_5438(i).method_7960()) inventory.method_5447(i, class_1799(class_2246.field_10340, 64))
        ClientPlayNetworking.send(WalletGroupPayload)
        server.tick()
        // Item entities within 1.0 of the player's box; exactly one holding one S core is
        // expected, and substringBefore(" {") cuts the data part off the stack's string.
        val drops = server.world.method_8390(class_1542::class.java, server.player.method_5829().method_1014(1.0)) { true }
        assertEquals(listOf("1 monster-core:s_classcore"), drops.map { it.method_6983().toString().substringBefore(" {") })
    }
}
