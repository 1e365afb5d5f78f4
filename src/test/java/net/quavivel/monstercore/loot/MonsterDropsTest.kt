/*
 * Kills mobs on an integrated server and checks which items they drop, under drop configs set
 * through withDrops inside restoringConfig. fixRolls puts in a fixed random source, so each roll
 * gives a known value and the chance thresholds can be pinned down. kill() spawns a mob, kills it
 * by the player or by a damage source without a player, and returns the items found around the
 * spawn point. The last test swaps out both event listener lists and System.err to capture the
 * debug log, then puts them all back.
 */
package net.quavivel.monstercore.loot

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents
import net.fabricmc.fabric.api.loot.v3.LootTableEvents
import net.quavivel.monstercore.config.DropConfig
import net.quavivel.monstercore.config.DropOverride
import net.quavivel.monstercore.config.ModConfigManager
import net.quavivel.monstercore.item.ModItems
import net.quavivel.monstercore.restoringConfig
import net.minecraft.*
import net.minecraft.server.integrated.IntegratedServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class MonsterDropsTest {
    private val raw = listOf(ModItems.RAW_CLASSCORE)

    private fun withDrops(defaultChance: Double, vararg overrides: Pair<String, DropOverride>, debug: Boolean = false, body: () -> Unit) = restoringConfig {
        ModConfigManager.get().drops = DropConfig().apply {
            // normalize(false) runs after the fields are set, so it sees the test's own overrides.
            this.defaultChance = defaultChance; debugLogging = debug; this.overrides = mutableMapOf(*overrides); normalize(false)
        }
        body()
    }

    // Every roll of the world's random gives this value.
    private fun fixRolls(world: class_1937, roll: Float) = class_1937::class.java.getField("field_9229").run {
        isAccessible = true
        set(world, object : class_5819 {
            override fun method_43048(bound: Int) = 0
            override fun method_43057() = roll
        })
    }

    private fun kill(server: IntegratedServer, type: class_1299<out class_1309>, byPlayer: Boolean = true, size: Int = 1): List<class_1792> {
        val world = server.world
        val mob = type.create(world)
        (mob as? class_1621)?.setSize(size)
        mob.setPos(4.5, 1.0, 4.5)
        world.method_8649(mob)
        if (byPlayer) server.player.kill(mob) else mob.method_6078(class_1282(null))
        // The box spans x and z from 4 to 5 and y from 0 to 3, around the spawn point (4.5, 1,
        // 4.5).
        val drops = world.method_8390(class_1542::class.java, class_238(4.0, 0.0, 4.0, 5.0, 3.0, 5.0)) { true }
        drops.forEach { it.method_31472() }
        return drops.map { it.method_6983().method_7909() }
    }

    /**
     * The overrides are: a skeleton with chance 0, a creeper keyed by its loot-table id with a
     * missing item, and a spider whose item is air.
     */
    @Test
    fun `monsters killed by a player drop the configured item from their loot tables, others never`() = withDrops(
        1.0,
        "minecraft:skeleton" to DropOverride(0.0),
        "minecraft:entities/creeper" to DropOverride(100.0, "monster-core:no_such_item"),
        "minecraft:spider" to DropOverride(1.0, "minecraft:air"),
    ) {
        val server = IntegratedServer.start()
        // field_6051 logs as minecraft:zombie in the debug test. It drops only when killed by the
        // player.
        assertEquals(raw, kill(server, class_1299.field_6051))
        assertEquals(emptyList<class_1792>(), kill(server, class_1299.field_6051, byPlayer = false))
        assertEquals(raw, kill(server, class_1299.field_6046))
        // Each of these three kills must drop nothing.
        assertEquals(emptyList<class_1792>(), kill(server, class_1299.field_6137) + kill(server, class_1299.field_6079) + kill(server, class_1299.field_6093))
    }

    @Test
    fun `slimes larger than size 1 drop at the configured chance and silverfish at a quarter of it`() = withDrops(1.0) {
        val server = IntegratedServer.start()
        // A roll of 0.3 is under the chance of 1.0 but over a quarter of it.
        fixRolls(server.world, 0.3f)
        assertEquals(raw, kill(server, class_1299.field_6069, size = 2))
        // These drop nothing: a size 1 slime, a size 2 slime not killed by the player, and the
        // field_6125 mob, which logs as silverfish with chance 0.25 against a roll of 0.3.
        assertEquals(emptyList<class_1792>(), kill(server, class_1299.field_6069) + kill(server, class_1299.field_6069, false, 2) + kill(server, class_1299.field_6125))
        fixRolls(server.world, 0.2f)
        // A roll of 0.2 is under the 0.25 chance, so the field_6125 mob now drops.
        assertEquals(raw, kill(server, class_1299.field_6125))
    }

    @Test
    fun `with debug logging every monster drops through the kill handler and each roll is logged`() = withDrops(1.0, debug = true) {
        val kills = ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.listeners()
        val modifiers = LootTableEvents.MODIFY.listeners()
        // Copies are taken before clearing, because the finally block puts these same lists back.
        val savedKills = kills.toList()
        val savedModifiers = modifiers.toList()
        val err = System.err
        val log = ByteArrayOutputStream()
        try {
            kills.clear()
            modifiers.clear()
            // Registering again after the clear leaves only this mod's loot handlers, now running
            // with debug logging on.
            ModLootTableModifiers.register()
            val server = IntegratedServer.start()
            fixRolls(server.world, 0.5f)
            // Autoflush sends each log line to the buffer as soon as it is printed.
            System.setErr(PrintStream(log, true))
            // Only the zombie succeeds at roll 0.5. The silverfish's 0.25 fails, and the
            // field_6093 kill neither drops nor logs a roll line.
            assertEquals(raw, kill(server, class_1299.field_6051) + kill(server, class_1299.field_6125) + kill(server, class_1299.field_6093))
            assertEquals(raw, kill(server, class_1299.field_6069, size = 2))
        } finally {
            System.setErr(err)
            kills.clear()
            kills.addAll(savedKills)
            modifiers.clear()
            modifiers.addAll(savedModifiers)
        }
        val item = "item=monster-core:raw_classcore"
        // Each roll line is compared from just after "Drop roll ", in order: zombie success,
        // silverfish failure, slime success.
        assertEquals(
            listOf(
                "entity=minecraft:zombie chance=1.0 roll=0.5 result=SUCCESS $item",
                "entity=minecraft:silverfish chance=0.25 roll=0.5 result=FAIL $item",
                "entity=minecraft:slime chance=1.0 roll=0.5 result=SUCCESS $item",
            ),
            log.toString().lines().filter { "Drop roll" in it }.map { it.substringAfter("Drop roll ") },
        )
    }
}
