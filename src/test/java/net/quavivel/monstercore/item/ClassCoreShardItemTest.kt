/*
 * Puts three raw shards carrying mc_quality into slot 0 and runs one tick. It then checks with
 * class_1799.method_31577 that the slot matches a fresh shard stack, so the custom data must be
 * gone after a single tick.
 */
package net.quavivel.monstercore.item

import net.quavivel.monstercore.withCustomData
import net.minecraft.class_1799
import net.minecraft.server.integrated.IntegratedServer
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ClassCoreShardItemTest {
    @Test
    fun `shards in an inventory lose their custom data so they stack again`() {
        val server = IntegratedServer.start()
        val inventory = server.player.method_31548()
        inventory.method_5447(0, withCustomData(class_1799(ModItems.RAW_CLASSCORE_SHARD, 3), "mc_quality" to "X"))
        server.runTicks(1)
        assertTrue(class_1799.method_31577(class_1799(ModItems.RAW_CLASSCORE_SHARD), inventory.method_5438(0)))
    }
}
