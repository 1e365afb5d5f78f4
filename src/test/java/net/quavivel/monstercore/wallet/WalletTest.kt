/*
 * Checks the wallet, a 63-slot store of class cores per player reached through WalletApi, on an
 * integrated server and its client. openWallet goes through the inventory screen's Wallet button
 * and one server tick, and the tests then look at both the server's handler and the client's copy.
 * They cover which cores each slot accepts, paging five rows of seven at a time, shift-click
 * moves, dropped cores picked up into the wallet before the inventory, saving, loading and
 * respawn, drops on death, and what the wallet screen draws.
 */
package net.quavivel.monstercore.wallet

import java.util.UUID
import net.quavivel.monstercore.button
import net.quavivel.monstercore.click
import net.quavivel.monstercore.core
import net.quavivel.monstercore.item.ModItems
import net.quavivel.monstercore.mixin.client.HandledScreenAccessor
import net.quavivel.monstercore.screen.WalletScreen
import net.quavivel.monstercore.screen.WalletScreenHandler
import net.quavivel.monstercore.withCustomData
import net.minecraft.class_1282
import net.minecraft.class_1542
import net.minecraft.class_1799
import net.minecraft.class_2246
import net.minecraft.class_310
import net.minecraft.class_3222
import net.minecraft.class_332
import net.minecraft.class_3468
import net.minecraft.class_490
import net.minecraft.server.integrated.IntegratedServer
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Opens the inventory screen, clicks its Wallet button and lets the server run the request. */
internal fun openWallet(server: IntegratedServer): WalletScreen {
    val client = class_310.method_1551()
    val inventory = class_490(client.field_1724)
    client.method_1507(inventory)
    click(inventory, button(inventory, "button.monster-core.wallet"))
    server.runTicks(1)
    // The cast throws if the click did not leave a WalletScreen open, which fails the calling
    // test.
    return client.field_1755 as WalletScreen
}

class WalletTest {
    /**
     * A getter, so each use builds a new stack: five E_CLASSCORE items tagged with quality X and
     * class F, the tags of wallet slot 0, standing in a slot as an item of another kind.
     */
    private val tagged get() = withCustomData(class_1799(ModItems.E_CLASSCORE, 5), "valid_item" to true, "mc_quality" to "X", "mc_class" to "F")

    @AfterEach
    fun closeScreen() = class_310.method_1551().method_1507(null)

    @Test
    fun `the Wallet button on the inventory screen opens the player's wallet`() {
        val server = IntegratedServer.start()
        // Wallet slot 9 holds D cores of quality X+; five are put there to see them reach the
        // client.
        WalletApi.getWalletInventory(server.player).method_5447(9, core("D", 5, "X+"))
        val inventory = class_490(server.clientPlayer)
        class_310.method_1551().method_1507(inventory)
        val wallet = button(inventory, "button.monster-core.wallet")
        // The Wallet button sits 26 right of and 62 below the inventory screen's origin, read
        // through the HandledScreenAccessor mixin.
        assertEquals((inventory as HandledScreenAccessor).`monsterCore$getX`() + 26, wallet.method_46426())
        assertEquals(inventory.`monsterCore$getY`() + 62, wallet.method_46427())
        click(inventory, wallet)
        server.runTicks(1)

        val handler = server.player.field_7512 as WalletScreenHandler
        // The server handler's first slot is backed by the very wallet object WalletApi returns.
        assertSame(WalletApi.getWalletInventory(server.player), handler.field_7761[0].field_7871)
        assertTrue(class_310.method_1551().field_1755 is WalletScreen)
        val clientHandler = server.clientPlayer.field_7512 as WalletScreenHandler
        // The client keeps its own handler, and its slot 9 shows the five D cores, so the contents
        // were synced.
        assertNotSame(handler, clientHandler)
        assertEquals("5 monster-core:d_classcore", clientHandler.field_7761[9].method_7677().toString().substringBefore(" {"))
    }

    @Test
    fun `wallet slots filter by quality and class, page by five rows and take shift-clicks`() {
        val server = IntegratedServer.start()
        val screen = openWallet(server)
        val handler = server.player.field_7512 as WalletScreenHandler
        // 63 wallet slots followed by the player's 36, so hotbar slot 0 is 63 + 27 = 90.
        assertEquals(63 + 36, handler.field_7761.size)
        val slot = handler.field_7761[9]
        // Slot 9 takes only D cores of quality X+, not D at core()'s default quality nor E at X+,
        // and method_7676 gives it a limit of 64.
        assertTrue(slot.method_7680(core("D", 1, "X+")))
        assertTrue(!slot.method_7680(core("D", 1)) && !slot.method_7680(core("E", 1, "X+")))
        assertEquals(64, slot.method_7676(core("D", 1, "X+")))

        val clientHandler = server.clientPlayer.field_7512 as WalletScreenHandler
        // On the client only page one, slots 0 to 34 or five rows of seven, is enabled.
        assertTrue((0 until 35).all { clientHandler.field_7761[it].method_7682() } && !clientHandler.field_7761[35].method_7682())
        val page = button(screen, "Page 1/2")
        // After the click page two is on: the last 28 slots, 35 to 62, are enabled, slot 34 is
        // off, and the tooltip reads Page 2/2.
        click(screen, page)
        assertEquals("Page 2/2", page.getTooltip().getText().getString())
        assertTrue((35 until 63).all { clientHandler.field_7761[it].method_7682() } && !clientHandler.field_7761[34].method_7682())

        // Hotbar slot 0 is handler slot 63 + 27; the wallet slot for X F is 0.
        WalletApi.getWalletInventory(server.player).method_5447(0, core("F", 10))
        server.player.method_31548().method_5447(0, core("F", 64))
        // The wallet slot goes from 10 to 64 by taking 54 of the hotbar's 64, so 10 stay in the
        // hotbar.
        handler.method_7601(server.player, 90)
        assertEquals(64, handler.field_7761[0].method_7677().method_7947())
        assertEquals(10, server.player.method_31548().method_5438(0).method_7947())
        // Shift-clicking the wallet slot empties it: 54 fill the hotbar stack back to 64 and the
        // other 10 land in a later empty slot, giving 64 then 10 in inventory order.
        handler.method_7601(server.player, 0)
        assertTrue(handler.field_7761[0].method_7677().method_7960())
        assertEquals(listOf(64, 10), (0 until 36).map { server.player.method_31548().method_5438(it).method_7947() }.filter { it > 0 })

        // Another item tagged with the slot's quality and class takes nothing from a shift-click.
        WalletApi.getWalletInventory(server.player).method_5447(0, tagged)
        server.player.method_31548().method_5447(0, core("F", 3))
        handler.method_7601(server.player, 90)
        assertEquals(listOf(5, 3), listOf(handler.field_7761[0].method_7677().method_7947(), server.player.method_31548().method_5438(0).method_7947()))
    }

    @Test
    fun `a player touching a dropped core takes it into the wallet, then the inventory`() {
        val server = IntegratedServer.start()
        val player = server.player
        val wallet = WalletApi.getWalletInventory(player)
        wallet.method_5447(0, core("F", 60))
        val delayed = class_1542(server.world, 0.5, 1.0, 0.5, core("F", 10)).also { it.method_6988() }
        val claimed = class_1542(server.world, 0.5, 1.0, 0.5, core("F", 10)).also { it.setOwner(UUID.randomUUID()) }
        // One item had method_6988 called on it and the other has a random owner; the wallet stays
        // at 60, so neither is taken.
        player.touch(delayed)
        player.touch(claimed)
        assertEquals(60, wallet.method_5438(0).method_7947())

        val stone = class_2246.field_10340.method_8389()
        // With every inventory slot full of stone, the wallet is the only room left.
        for (i in 0 until 36) player.method_31548().method_5447(i, class_1799(stone, 64))
        val item = class_1542(server.world, 0.5, 1.0, 0.5, core("F", 10))
        server.world.method_8649(item)
        player.touch(item)
        // The wallet had 4 free, so it takes 4, the item keeps 6 and stays in the world.
        assertEquals(64, wallet.method_5438(0).method_7947())
        assertEquals(6, item.method_6983().method_7947())
        assertTrue(item.method_5805())

        wallet.method_5447(0, core("F", 62))
        player.method_31548().method_5447(5, class_1799.field_8037)
        // The wallet takes 2 up to 64 and the other 4 go to the freed inventory slot 5, so the
        // item is used up and removed.
        player.touch(item)
        assertEquals(64, wallet.method_5438(0).method_7947())
        assertEquals(4, player.method_31548().method_5438(5).method_7947())
        assertTrue(!item.method_5805())
        // The pickup stat counts all 10 cores, 4 then 6, and each touch that took something sends
        // one pickup of that amount and then one criterion.
        assertEquals(10, player.stats[class_3468.field_15392.method_14956(wallet.method_5438(0).method_7909())])
        assertEquals(listOf("sendPickup 4", "criterion thrown_item_picked_up_by_player", "sendPickup 6",
            "criterion thrown_item_picked_up_by_player"), player.events)

        // Another item tagged with the slot's quality and class takes nothing; the core goes to the inventory.
        wallet.method_5447(0, tagged)
        player.method_31548().method_5447(5, class_1799.field_8037)
        val more = class_1542(server.world, 0.5, 1.0, 0.5, core("F", 4)).also { server.world.method_8649(it) }
        player.touch(more)
        assertEquals(listOf(5, 4), listOf(wallet.method_5438(0).method_7947(), player.method_31548().method_5438(5).method_7947()))
    }

    @Test
    fun `the wallet is saved and loaded with the player, capped at 64, and kept on respawn`() {
        val server = IntegratedServer.start()
        val wallet = WalletApi.getWalletInventory(server.player)
        wallet.method_5447(0, core("F", 40))
        wallet.method_5447(62, core("S", 3, "XXX+++"))
        val saved = server.player.saveData()
        // The first saved entry, the slot-0 core, is raised to 100 so that loading must cap it at
        // 64.
        saved.getCompound("monster_core_wallet").get().getList("Items")[0].putInt("count", 100)
        // A new player with the same UUID loads the data; slot 62 must come back as saved.
        val loaded = class_3222(server.world, server.player.method_5667())
        loaded.loadData(saved)
        val loadedWallet = WalletApi.getWalletInventory(loaded)
        assertEquals(64, loadedWallet.method_5438(0).method_7947())
        assertEquals(wallet.method_5438(62).toString(), loadedWallet.method_5438(62).toString())

        val fresh = server.respawn(server.player)
        val freshWallet = WalletApi.getWalletInventory(fresh)
        assertEquals(wallet.method_5438(0).toString(), freshWallet.method_5438(0).toString())
        // The respawned player's wallet holds equal stacks, yet slot 0 is a different object from
        // the old one.
        assertNotSame(wallet.method_5438(0), freshWallet.method_5438(0))
    }

    @Test
    fun `a dying player drops a fifth of its wallet's cores, at least one`() {
        val server = IntegratedServer.start()
        val wallet = WalletApi.getWalletInventory(server.player)
        wallet.method_5447(0, core("F", 10))
        wallet.method_5447(1, core("E", 20))
        // A second player with only three D cores shows the minimum of one.
        val poor = class_3222(server.world, UUID.randomUUID())
        server.world.method_8649(poor)
        WalletApi.getWalletInventory(poor).method_5447(2, core("D", 3))

        server.player.method_6078(class_1282(null))
        poor.method_6078(class_1282(null))
        val drops = server.world.method_8390(class_1542::class.java, server.player.method_5829().method_1014(2.0)) { true }
        val dropped = drops.groupBy { it.method_6983().method_7909() }.mapValues { (_, e) -> e.sumOf { it.method_6983().method_7947() } }
        // The first wallet holds 30 cores, a fifth of which is 6, and a fifth of the three D is
        // below one and raised to one, so 7 drop in all.
        assertEquals(7, dropped.values.sum())
        assertEquals(1, dropped[core("D", 1).method_7909()])
        // What the wallet still holds plus what dropped adds up to the start, so the drops are
        // taken out of the wallet.
        assertEquals(10, wallet.method_5438(0).method_7947() + (dropped[core("F", 1).method_7909()] ?: 0))
        assertEquals(20, wallet.method_5438(1).method_7947() + (dropped[core("E", 1).method_7909()] ?: 0))
        assertEquals(2, WalletApi.getWalletInventory(poor).method_5438(2).method_7947())
        // Every drop is saved with a PickupDelay of 10.
        assertTrue(drops.all { it.saveData().getInt("PickupDelay", 0) == 10 })
    }

    @Test
    fun `the wallet screen draws its frame, the current page's slots, the player and its buttons`() {
        val server = IntegratedServer.start()
        val screen = openWallet(server)
        val context = class_332()
        screen.renderWithTooltip(context, 0, 0, 0f)
        // The context lists each draw as a string, which the assertions search.
        val calls = context.calls
        assertTrue("texture monster-core:textures/gui/wallet_inventory.png at 125,33 size 176x174 uv 0.0,0.0 of 256x256" in calls)
        val slots = calls.filter { it.contains("wallet_inventory.png") && it.contains("region 18x18") }
        // Page one draws 35 slot backgrounds; the first at 185,40 and the 35th at 281,104 are 96
        // across and 64 down, six columns and four rows apart at 16 pixels each.
        assertEquals(35, slots.size)
        assertEquals("texture monster-core:textures/gui/wallet_inventory.png at 185,40 size 16x16 uv 176.0,0.0 region 18x18 of 256x256", slots[0])
        assertEquals("texture monster-core:textures/gui/wallet_inventory.png at 281,104 size 16x16 uv 212.0,18.0 region 18x18 of 256x256", slots[34])
        // The player is drawn in the box from 133,41 to 181,111, and two icons from wallet.png sit
        // at 165,39 and 165,95.
        assertTrue("entity class_746 in 133,41 to 181,111 size 30 looking at 0.0,0.0" in calls)
        assertTrue("texture monster-core:textures/gui/wallet.png at 165,39 size 16x16 uv 32.0,0.0 of 48x32" in calls)
        assertTrue("texture monster-core:textures/gui/wallet.png at 165,95 size 16x16 uv 16.0,0.0 of 48x32" in calls)

        click(screen, button(screen, "Page"))
        val next = class_332()
        screen.renderWithTooltip(next, 0, 0, 0f)
        // Page two draws 28 slot backgrounds, one per slot from 35 to 62.
        assertEquals(28, next.calls.count { it.contains("region 18x18") })
    }
}
