/*
 * Spawns item entities on an integrated server and checks ground stacking. The checks are: merging
 * on the tenth tick with sound, particles and a count label; the maxStack cap and merge cooldowns;
 * saving and loading the extra count; hoppers taking stacked counts; and when the client shows the
 * label. drop() spawns an entity holding a stack and can first write mc_quality into it. total()
 * reads the entity's full count through StackedItemEntityAccess, which can be larger than the
 * stack's own count. label() returns the entity's name text only when method_5807 is true.
 * withStacking puts a fresh GroundStackingConfig in place inside restoringConfig.
 */
package net.quavivel.monstercore.ground

import net.quavivel.monstercore.config.GroundStackingConfig
import net.quavivel.monstercore.config.ModConfigManager
import net.quavivel.monstercore.item.ModItems
import net.quavivel.monstercore.restoringConfig
import net.quavivel.monstercore.util.StackedItemEntityAccess
import net.quavivel.monstercore.withCustomData
import net.minecraft.*
import net.minecraft.server.integrated.IntegratedServer
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class GroundStackingTest {
    private fun drop(world: class_1937, x: Double, count: Int, item: class_1792 = ModItems.F_CLASSCORE, y: Double = 1.0, z: Double = 0.5, quality: String? = null) =
        class_1542(world, x, y, z, class_1799(item, count)).also { e ->
            quality?.let { withCustomData(e.method_6983(), "mc_quality" to it) }
            world.method_8649(e)
        }

    private fun total(e: class_1542) = (e as StackedItemEntityAccess).`monsterCore$getTotalCount`(e.method_6983())
    private fun label(e: class_1542) = e.method_5797()?.string?.takeIf { e.method_5807() }

    private fun withStacking(edit: GroundStackingConfig.() -> Unit, body: () -> Unit) = restoringConfig {
        // The edits run after normalize(), so normalize never changes them.
        ModConfigManager.get().groundStacking = GroundStackingConfig().apply { normalize(); edit() }
        body()
    }

    @Test
    fun `class cores on the ground merge on the item tick with the sound, particles and a count label`() = withStacking({
        mergeParticle = "minecraft:heart"; mergeParticleCount = 5; mergeSoundVolume = 0.5f; mergeSoundPitch = 1.5f
    }) {
        val server = IntegratedServer.start()
        val world = server.world
        val a = drop(world, 5.5, 64)
        val b = drop(world, 6.5, 64)
        val c = drop(world, 5.0, 1)
        // Nine ticks are not yet enough for anything to merge. The merge comes on tick 10, in line
        // with the default mergeIntervalTicks of 10.
        server.runTicks(9)
        assertEquals(listOf(64, 64, 1), listOf(a, b, c).map(::total))
        assertNull(label(a))
        server.runTicks(1)
        // 64 + 64 + 1 = 129 is held by a, whose own stack stays at 64 and whose label reads x129.
        assertEquals(129, total(a))
        assertEquals(64, a.method_6983().method_7947())
        assertEquals("x129", label(a))
        assertFalse(b.method_5805() || c.method_5805())
        // Exactly one sound plays, at a's position (5.5, 1.0, 0.5), with the configured volume 0.5
        // and pitch 1.5.
        assertEquals(listOf(class_1937.Sound(class_2960.method_60655("monster-core", "merge"), class_3419.field_15245, 0.5f, 1.5f, 5.5, 1.0, 0.5)), world.sounds)
        assertEquals(listOf("minecraft:heart" to 5), world.particles.map { it.id().toString() to it.count() })
    }

    @Test
    fun `merging stops at maxStack, waits out its cooldowns, keeps other cores apart and plays only the sound with effects off`() = withStacking({
        maxStack = 100; enableMergeEffects = false; mergeParticle = "minecraft:heart"; mergeParticleCount = 5
    }) {
        val server = IntegratedServer.start()
        val world = server.world
        // 64 + 50 = 114 is more than maxStack 100, so one entity is capped at 100 and the other
        // keeps 14.
        val capped = listOf(drop(world, -10.5, 64), drop(world, -10.0, 50))
        val lone = drop(world, 3.5, 1)
        // marked carries mc_quality X, so it stays apart from the plain F core at 11.0, which in
        // turn stays apart from the E core at 11.5.
        val marked = drop(world, 10.5, 1, quality = "X")
        val others = listOf(drop(world, 11.0, 1), drop(world, 11.5, 1, ModItems.E_CLASSCORE))
        server.runTicks(10)
        assertEquals(listOf(14, 100), capped.map(::total).sorted())
        assertEquals(listOf("x14", "x100"), capped.sortedBy(::total).map(::label))
        // The lone core and the core beside unmergeable ones are cooling down, so the newcomers take them.
        val late = drop(world, 3.5, 1)
        // A second core at 10.5 with the same quality can merge with marked, as late does with
        // lone.
        val lateMarked = drop(world, 10.5, 1, quality = "X")
        server.runTicks(10)
        // lone and marked are gone, absorbed by the newcomers, each of which now totals 2.
        assertFalse(lone.method_5805() || marked.method_5805())
        assertEquals(listOf(2, 2), listOf(late, lateMarked).map(::total))
        assertEquals(listOf(1, 1), others.map(::total))
        // Cores that never merged show no label.
        assertTrue(others.all { it.method_5805() && label(it) == null })
        assertTrue(world.sounds.isNotEmpty())
        // With enableMergeEffects off, the sound still plays but no particles appear.
        assertTrue(world.particles.isEmpty())
    }

    @Test
    fun `the extra count is saved with the item entity and read back with its label`() = withStacking({}) {
        val server = IntegratedServer.start()
        val a = drop(server.world, 5.5, 64)
        drop(server.world, 5.5, 64)
        server.runTicks(10)
        // A new entity is created from class_1299.field_6052 and filled from the saved data, so
        // the count must survive the round trip.
        val loaded = class_1299.field_6052.create(server.world)
        loaded.loadData(a.saveData())
        assertEquals(64, loaded.method_6983().method_7947())
        // The stack itself holds 64, while the saved extra brings the total back to 128.
        assertEquals(128, total(loaded))
        assertEquals("x128", label(loaded))
    }

    @Test
    fun `a hopper takes a stacked class core's whole count until full and other items as before`() = withStacking({}) {
        val server = IntegratedServer.start()
        val world = server.world
        // Six stacks of 64 plus one of 16 merge into 400, held by the first entity.
        val big = (1..7).map { drop(world, 5.5, if (it < 7) 64 else 16, y = 2.0, z = 5.5) }[0]
        // 64 + 64 + 2 = 130 class cores merge. The 10 raw cores dropped beside them stay separate
        // because they are a different item.
        val cores = (1..3).map { drop(world, -4.5, if (it < 3) 64 else 2, y = 2.0, z = 5.5) }[0]
        val raw = drop(world, -4.5, 10, ModItems.RAW_CLASSCORE, y = 2.0, z = 5.5)
        server.runTicks(10)
        assertEquals(listOf(400, 130), listOf(big, cores).map(::total))
        val full = class_2338(5, 1, 5)
        val pulling = class_2338(-5, 1, 5)
        // Hoppers are placed one block under each pile. The "full" one cannot hold the 400, while
        // the "pulling" one has room for everything on its side.
        listOf(full, pulling).forEach { world.method_8652(it, class_2246.field_10312.method_9564(), 3) }
        server.runTicks(2)
        val fullHopper = world.method_8321(full) as class_2614
        // Five slots of 64 take 320, leaving 400 − 320 = 80 on the entity, which is still present
        // with label x80.
        assertEquals(List(5) { 64 }, (0 until 5).map { fullHopper.method_5438(it).method_7947() })
        assertTrue(big.method_5805())
        assertEquals(80, total(big))
        assertEquals("x80", label(big))
        val hopper = world.method_8321(pulling) as class_2614
        val held = (0 until 5).map { hopper.method_5438(it) }.filter { !it.method_7960() }
        // The 130 class cores arrive in hopper slots as 64, 64 and 2, followed by the 10 raw
        // cores, and both entities are gone.
        assertEquals(listOf(ModItems.F_CLASSCORE to 64, ModItems.F_CLASSCORE to 64, ModItems.F_CLASSCORE to 2, ModItems.RAW_CLASSCORE to 10), held.map { it.method_7909() to it.method_7947() })
        assertFalse(cores.method_5805() || raw.method_5805())
    }

    @Test
    fun `a class core's count label hides beyond labelDistance and behind walls on the client`() = withStacking({ labelDistance = 12.0 }) {
        val server = IntegratedServer.start()
        val world = server.world
        // Each x position gets two single cores that merge into a pair. Only the first of each
        // pair is kept.
        val (near, far, walled) = listOf(5.5, 20.5, -5.5).map { x -> drop(world, x, 1).also { drop(world, x, 1) } }
        val single = drop(world, 0.5, 1, z = 4.5)
        val named = drop(world, 30.5, 1, ModItems.RAW_CLASSCORE).apply { method_5665(class_2561.method_43470("named")); method_5880(true) }
        // The two blocks at x = -3, heights 1 and 2, stand on the x axis between x = 0.5 and the
        // walled pair at -5.5.
        listOf(1, 2).forEach { world.method_8652(class_2338(-3, it, 0), class_2246.field_10340.method_9564(), 3) }
        server.runTicks(10)
        val renderer = class_916()
        // The renderer is given the value that method_5858 returns for the client player and the
        // entity.
        fun shown(e: class_1542) = renderer.hasLabel(e, server.clientPlayer.method_5858(e))
        // The expected labels are: near shown, far hidden beyond 12, walled hidden, single hidden
        // because it was never merged, and the named raw core shown.
        assertEquals(listOf(true, false, false, false, true), listOf(near, far, walled, single, named).map(::shown))
        ModConfigManager.get().groundStacking!!.labelDistance = 0.0
        // A labelDistance of 0 removes the distance limit, so far's label shows again.
        assertTrue(shown(far))
    }
}
