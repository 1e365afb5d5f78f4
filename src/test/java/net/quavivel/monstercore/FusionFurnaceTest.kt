/*
 * Runs the fusion furnace against a started IntegratedServer. The tests cover placement and
 * facing, the server and client handlers with their slot rules, and smelting with fuel, storage
 * and the output slot. They also cover hopper access by side, the range-checked storage button,
 * drops on breaking, saving and loading, and the screen's drawing. Each test places the furnace at
 * pos through placeFurnace and advances the game with runTicks. closeScreen runs after every test
 * so that an open screen does not reach the next one, and the smelting test sets the config
 * chances inside restoringConfig.
 */
package net.quavivel.monstercore

import net.quavivel.monstercore.block.ModBlocks
import net.quavivel.monstercore.block.custom.FusionFurnaceBlock
import net.quavivel.monstercore.block.entity.FusionFurnaceBlockEntity
import net.quavivel.monstercore.config.ModConfigManager
import net.quavivel.monstercore.item.ModItems
import net.quavivel.monstercore.mixin.client.HandledScreenAccessor
import net.quavivel.monstercore.screen.FusionFurnaceScreen
import net.quavivel.monstercore.screen.FusionFurnaceScreenHandler
import net.minecraft.class_1263
import net.minecraft.class_1542
import net.minecraft.class_1707
import net.minecraft.class_1799
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2377
import net.minecraft.class_238
import net.minecraft.class_2487
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_476
import net.minecraft.class_7225
import net.minecraft.server.integrated.IntegratedServer
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FusionFurnaceTest {
    private val pos = class_2338(-2, 1, 0)

    // The player, facing west, places the furnace two blocks west of where they stand.
    private fun placeFurnace(server: IntegratedServer): FusionFurnaceBlockEntity {
        // FACING then comes out east, opposite the player's facing, which the first test asserts.
        server.player.yaw = 90f
        assertTrue(server.player.placeBlock(pos, class_1799(ModBlocks.FUSION_FURNACE)))
        return server.world.method_8321(pos) as FusionFurnaceBlockEntity
    }

    @AfterEach
    fun closeScreen() = class_310.method_1551().method_1507(null)

    @Test
    fun `using the placed furnace opens its handler on the server and its screen on the client`() {
        val server = IntegratedServer.start()
        val furnace = placeFurnace(server)
        assertEquals(class_2350.field_11034, server.world.method_8320(pos).method_11654(FusionFurnaceBlock.FACING))
        server.player.useBlock(pos)
        val handler = server.player.field_7512 as FusionFurnaceScreenHandler
        assertSame(furnace, handler.blockEntity)
        val slots = handler.field_7761
        // 39 is the three furnace slots plus the player's 27 main and 9 hotbar slots.
        assertEquals(39, slots.size)
        val raw = class_1799(ModItems.RAW_CLASSCORE)
        val coal = class_1799(ModItems.COPPER_COAL)
        val coalBlock = class_1799(ModBlocks.COPPER_COAL_BLOCK)
        // Slot 0 takes only raw classcores, slot 1 only copper coal and its block, and slot 2
        // takes nothing inserted.
        assertEquals(listOf(true, false, false), listOf(raw, coal, coalBlock).map { slots[0].method_7680(it) })
        assertEquals(listOf(false, true, true), listOf(raw, coal, coalBlock).map { slots[1].method_7680(it) })
        assertFalse(slots[2].method_7680(raw))
        assertTrue(slots.drop(3).all { it.field_7871 === server.player.method_31548() })
        // The main inventory starts at y 84, and the hotbar, from slot 30 = 3 + 27, sits at y 142.
        assertEquals(listOf(84, 142), listOf(slots[3].y, slots[30].y))
        // A shift-click from the hotbar never stacks onto the output slot.
        furnace.method_5447(2, class_1799(ModItems.RAW_CLASSCORE_SHARD, 3))
        server.player.method_31548().method_5447(0, class_1799(ModItems.RAW_CLASSCORE_SHARD, 5))
        handler.method_7601(server.player, 30)
        // Slot 30 holds the 5 hotbar shards; both counts stay at 3 and 5, so nothing moved
        // anywhere.
        assertEquals(listOf(3, 5), listOf(furnace.method_5438(2).method_7947(), server.player.method_31548().method_5438(0).method_7947()))

        val clientHandler = server.clientPlayer.field_7512 as FusionFurnaceScreenHandler
        assertNotSame(handler, clientHandler)
        assertEquals(pos, clientHandler.blockEntity.method_11016())
        assertTrue(class_310.method_1551().field_1755 is FusionFurnaceScreen)
    }

    @Test
    fun `burning fuel smelts raw classcores into shards or a rolled class core, stored first`() {
        restoringConfig {
            // With S and XX+ as the only entries, each at 1.0, every rolled core is an S core of
            // quality XX+, so only the shard roll is random.
            ModConfigManager.get().classCoreChances = mutableMapOf("S" to 1.0)
            ModConfigManager.get().qualityChances = mutableMapOf("XX+" to 1.0)
            val server = IntegratedServer.start()
            val furnace = placeFurnace(server)
            val lit = { server.world.method_8320(pos).method_11654(FusionFurnaceBlock.LIT) }
            furnace.method_5447(1, class_1799(ModItems.COPPER_COAL))
            // Fuel alone does not light the furnace: with slot 0 empty, the coal stays and
            // burnTime stays 0.
            server.runTicks(5)
            assertEquals(listOf(0, 1, false), listOf(furnace.burnTime, furnace.method_5438(1).method_7947(), lit()))

            furnace.method_5447(0, class_1799(ModItems.RAW_CLASSCORE, 3))
            server.runTicks(1)
            // One tick after the input is added, a coal has been used for a maxBurnTime of 200,
            // already ticked down to 199, and progress has reached 1.
            assertEquals(listOf(199, 200, 1, true), listOf(furnace.burnTime, furnace.maxBurnTime, furnace.progress, lit()))
            assertTrue(furnace.method_5438(1).method_7960())
            server.world.comparatorUpdates.clear()
            // 1 + 143 = 144 ticks at 72 per craft makes two crafts, leaving 1 of the 3 raw
            // classcores.
            server.runTicks(143)
            assertTrue(pos in server.world.comparatorUpdates)
            assertEquals(1, furnace.method_5438(0).method_7947())
            // Two crafts: each gave 2 to 3 shards (30 %) or one S core; equal results merged into one slot.
            val stored = (3 until 57).map { furnace.method_5438(it) }.filter { !it.method_7960() }
            val cores = stored.filter { it.method_31574(ModItems.S_CLASSCORE) }.sumOf { it.method_7947() }
            val shards = stored.filter { it.method_31574(ModItems.RAW_CLASSCORE_SHARD) }.sumOf { it.method_7947() }
            // The three allowed outcomes are two cores, one core plus a roll of 2 to 3 shards, or
            // two shard rolls giving 4 to 6 shards.
            assertTrue(cores == 2 && shards == 0 || cores == 1 && shards in 2..3 || cores == 0 && shards in 4..6)
            // Since equal results merge, the count of non-empty storage stacks equals the count of
            // result kinds produced.
            assertEquals(listOf(cores, shards).count { it > 0 }, stored.size)
            assertTrue(stored.filter { it.method_31574(ModItems.S_CLASSCORE) }.all { class_1799.method_31577(core("S", quality = "XX+"), it) })

            // 199 - 143 = 56 ticks of fuel remain. After them burnTime is 0, the third craft's
            // progress of 56 of 72 drops to 0 instead of being kept, and LIT turns off.
            server.runTicks(56)
            assertEquals(listOf(0, 0, false), listOf(furnace.burnTime, furnace.progress, lit()))
            furnace.method_5447(1, class_1799(ModBlocks.COPPER_COAL_BLOCK))
            server.runTicks(72)
            // A coal block gives 1800 ticks; 72 ticks later one craft has finished with 1728 left,
            // using the last raw classcore.
            assertEquals(listOf(1800, 1728), listOf(furnace.maxBurnTime, furnace.burnTime))
            assertTrue(furnace.method_5438(0).method_7960())

            // Storage full of other items: the result goes to the output slot, then nothing can take one.
            for (slot in 3 until 57) furnace.method_5447(slot, class_1799(class_2246.field_10340, 64))
            furnace.method_5447(0, class_1799(ModItems.RAW_CLASSCORE, 2))
            server.runTicks(72)
            assertEquals(1, furnace.method_5438(0).method_7947())
            assertFalse(furnace.method_5438(2).method_7960())
            server.runTicks(100)
            // With storage full and slot 2 occupied, the next craft does not start: the raw
            // classcore stays at 1 and progress stays at 0.
            assertEquals(listOf(1, 0), listOf(furnace.method_5438(0).method_7947(), furnace.progress))

            // One stored shard stack with room for one: a shard result tops it up and only the rest goes to the
            // output slot. Sixty crafts all but surely roll 3 shards, which leave 2 there, never 3.
            repeat(60) {
                furnace.method_5447(3, class_1799(ModItems.RAW_CLASSCORE_SHARD, 63))
                furnace.method_5447(2, class_1799.field_8037)
                furnace.method_5447(0, class_1799(ModItems.RAW_CLASSCORE))
                // burnTime is set directly so that each round has fuel without a fuel item in slot
                // 1.
                furnace.burnTime = 100
                server.runTicks(72)
                val output = furnace.method_5438(2)
                if (output.method_31574(ModItems.RAW_CLASSCORE_SHARD)) {
                    assertEquals(64, furnace.method_5438(3).method_7947())
                    assertTrue(output.method_7947() in 1..2)
                }
            }
        }
    }

    @Test
    fun `hoppers put raw classcores in from the top, fuel from the sides, and take only storage from below`() {
        val server = IntegratedServer.start()
        val furnace = placeFurnace(server)
        val hopper = class_2246.field_10312.method_9564()
        val above = pos.method_10084()
        val west = pos.method_10093(class_2350.field_11039)
        server.world.method_8652(above, hopper, 3)
        // The west hopper is turned east into the furnace. The other two keep the default downward
        // facing, so the top one feeds the furnace and the bottom one pulls from it.
        server.world.method_8652(west, hopper.method_11657(class_2377.FACING, class_2350.field_11034), 3)
        server.world.method_8652(pos.method_10074(), hopper, 3)
        for (from in listOf(above, west)) {
            val inv = server.world.method_8321(from) as class_1263
            inv.method_5447(0, class_1799(ModItems.RAW_CLASSCORE))
            inv.method_5447(1, class_1799(ModItems.COPPER_COAL))
        }
        // Slot 2 and storage slot 10 each get an item, so the test can see which of them the
        // bottom hopper takes.
        furnace.method_5447(2, class_1799(ModItems.COPPER_COAL))
        furnace.method_5447(10, class_1799(ModItems.RAW_CLASSCORE_SHARD))
        server.runTicks(1)

        // Each side inserts only what it accepts: the top hopper gave its raw classcore, while the
        // west hopper skipped its raw classcore and gave coal.
        assertTrue(furnace.method_5438(0).method_31574(ModItems.RAW_CLASSCORE))
        assertTrue(furnace.method_5438(1).method_31574(ModItems.COPPER_COAL))
        val below = server.world.method_8321(pos.method_10074()) as class_1263
        assertTrue(below.method_5438(0).method_31574(ModItems.RAW_CLASSCORE_SHARD))
        server.runTicks(1)
        // A tick later the coal in slot 2 is still there; the bottom hopper pulled only from
        // storage.
        assertTrue(furnace.method_5438(2).method_31574(ModItems.COPPER_COAL))
        assertTrue((server.world.method_8321(above) as class_1263).method_5438(1).method_31574(ModItems.COPPER_COAL))
        assertTrue((server.world.method_8321(west) as class_1263).method_5438(0).method_31574(ModItems.RAW_CLASSCORE))
    }

    @Test
    fun `the storage button opens the six-row storage only for a player within 8 blocks`() {
        val server = IntegratedServer.start()
        val furnace = placeFurnace(server)
        furnace.method_5447(3, class_1799(ModItems.RAW_CLASSCORE_SHARD, 5))
        server.player.useBlock(pos)
        val furnaceScreen = class_310.method_1551().field_1755!!
        // This puts the player about 19 blocks from the furnace centre at x -1.5, beyond 8, so the
        // click leaves the furnace handler open.
        server.player.setPos(-20.5, 1.0, 0.5)
        click(furnaceScreen, button(furnaceScreen, "Storage"))
        server.runTicks(1)
        assertTrue(server.player.field_7512 is FusionFurnaceScreenHandler)

        // Now the player is 2 blocks away, within range.
        server.player.setPos(0.5, 1.0, 0.5)
        click(furnaceScreen, button(furnaceScreen, "Storage"))
        server.runTicks(1)
        val chest = server.player.field_7512 as class_1707
        // 90 is 54 storage slots (six rows of nine, furnace slots 3 to 56) plus the player's 36.
        assertEquals(90, chest.field_7761.size)
        // The chest slot holds the very stack of furnace slot 3, not a copy, so chest slot 0 maps
        // to furnace slot 3.
        assertSame(furnace.method_5438(3), chest.field_7761[0].method_7677())
        val screen = class_310.method_1551().field_1755 as class_476
        val context = class_332()
        screen.renderWithTooltip(context, 0, 0, 0f)
        assertTrue(context.calls.any { it.startsWith("text 'container.monster-core.fusion_storage'") })
    }

    @Test
    fun `breaking the furnace drops its three slots and its storage once each`() {
        val server = IntegratedServer.start()
        val furnace = placeFurnace(server)
        furnace.method_5447(0, class_1799(ModItems.RAW_CLASSCORE, 5))
        furnace.method_5447(1, class_1799(ModItems.COPPER_COAL, 40))
        furnace.method_5447(2, class_1799(ModItems.RAW_CLASSCORE_SHARD, 3))
        furnace.method_5447(3, class_1799(ModItems.RAW_CLASSCORE_SHARD, 7))
        furnace.method_5447(56, class_1799(ModItems.COPPER_COAL, 64))
        server.player.breakBlock(pos)
        // The box spans x -3 to -1 and y 0 to 3 around the furnace at x -2, y 1, catching the
        // scattered items.
        val drops = server.world.method_8390(class_1542::class.java, class_238(-3.0, 0.0, -1.0, -1.0, 3.0, 1.0)) { true }
        val counts = drops.groupBy { it.method_6983().method_7909() }.mapValues { (_, items) -> items.sumOf { it.method_6983().method_7947() } }
        // The drops are 5 raw classcores from slot 0, 40 + 64 = 104 coal from slots 1 and 56, and
        // 3 + 7 = 10 shards from slots 2 and 3; a second drop of any slot would raise these
        // totals.
        assertEquals(mapOf(ModItems.RAW_CLASSCORE to 5, ModItems.COPPER_COAL to 104, ModItems.RAW_CLASSCORE_SHARD to 10), counts)
    }

    @Test
    fun `saving and loading keeps progress, burn times and both inventories`() {
        val server = IntegratedServer.start()
        val furnace = placeFurnace(server)
        furnace.method_5447(0, class_1799(ModItems.RAW_CLASSCORE, 4))
        furnace.method_5447(1, class_1799(ModItems.COPPER_COAL, 2))
        furnace.method_5447(40, core("A"))
        server.runTicks(30)
        val registries = object : class_7225.class_7874 {}
        val nbt = furnace.method_38244(registries)
        // The two written compounds must be equal, so both carry the full state.
        assertEquals(nbt, furnace.method_16887(registries))

        val loaded = FusionFurnaceBlockEntity(pos, server.world.method_8320(pos))
        loaded.loadData(nbt)
        // After 30 ticks, progress is 30 and 200 - 30 = 170 ticks of the first coal are left.
        assertEquals(listOf(30, 170, 200), listOf(loaded.progress, loaded.burnTime, loaded.maxBurnTime))
        for (slot in 0 until 57) {
            val (a, b) = furnace.method_5438(slot) to loaded.method_5438(slot)
            assertTrue(a.method_7947() == b.method_7947() && class_1799.method_31577(a, b), "slot $slot")
        }

        // An older save: a burn time without its maximum and no storage.
        val old = FusionFurnaceBlockEntity(pos, server.world.method_8320(pos))
        old.loadData(class_2487().apply { putInt("fusion_furnace.burn_time", 50) })
        // A missing maximum falls back to 200, and with no stored items every slot loads empty.
        assertEquals(listOf(50, 200), listOf(old.burnTime, old.maxBurnTime))
        assertTrue(old.method_5442())
    }

    @Test
    fun `the screen draws its background, progress arrow, flame, centred title and storage button`() {
        val server = IntegratedServer.start()
        val furnace = placeFurnace(server)
        furnace.method_5447(0, class_1799(ModItems.RAW_CLASSCORE, 4))
        furnace.method_5447(1, class_1799(ModItems.COPPER_COAL, 2))
        server.player.useBlock(pos)
        server.runTicks(36)
        val screen = class_310.method_1551().field_1755 as FusionFurnaceScreen
        val x = (screen as HandledScreenAccessor).`monsterCore$getX`()
        val y = (screen as HandledScreenAccessor).`monsterCore$getY`()
        val context = class_332()
        // The mouse at x + 160, y + 8 lies over the 16-pixel storage button drawn at x + 154, y +
        // 4, so its tooltip is expected.
        screen.renderWithTooltip(context, x + 160, y + 8, 0f)
        context.calls.forEach(::println)

        val title = class_2561.method_43471("block.monster-core.fusion_furnace")
        // The title is centred across the 176-pixel-wide background.
        val titleX = x + (176 - class_310.method_1551().textRenderer.method_27525(title)) / 2
        val expected = listOf(
            "texture monster-core:textures/gui/fusion_furnace.png at $x,$y size 176x166 uv 0.0,0.0 of 256x256",
            // progress 36 of 72 fills 12 of 24 pixels; burn 164 of 200 fills 11 of 14.
            "fill ${x + 79},${y + 34} to ${x + 91},${y + 50} color ffffa000",
            "fill ${x + 56},${y + 39} to ${x + 70},${y + 50} color ff3fc7ff",
            "texture monster-core:textures/gui/storage_button.png at ${x + 154},${y + 4} size 16x16 uv 0.0,16.0 of 16x32",
            "tooltip Storage at ${x + 160},${y + 8}",
            "text 'block.monster-core.fusion_furnace' at $titleX,${y + 6} color ffffffff",
        )
        for (line in expected) assertTrue(line in context.calls, line)
        // The background must come before every item, otherwise it would cover the slot items.
        assertTrue(context.calls.indexOf(expected[0]) < context.calls.indexOfFirst { it.startsWith("item ") })
    }
}
