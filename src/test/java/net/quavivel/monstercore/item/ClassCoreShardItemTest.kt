package net.quavivel.monstercore.item

import net.quavivel.monstercore.withCustomData
import net.minecraft.class_1799
import net.minecraft.class_9331
import net.minecraft.server.integrated.IntegratedServer
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ClassCoreShardItemTest {
    @Test
    fun `shards in an inventory lose their custom data and component changes so they stack again`() {
        val server = IntegratedServer.start()
        val inventory = server.player.method_31548()
        val tagged = withCustomData(class_1799(ModItems.RAW_CLASSCORE_SHARD, 3), "mc_quality" to "X")
        val named = class_1799(ModItems.RAW_CLASSCORE_SHARD, 2)
        named.method_57379(object : class_9331<String> {}, "name")
        inventory.method_5447(0, tagged)
        inventory.method_5447(1, named)
        server.runTicks(1)
        val plain = class_1799(ModItems.RAW_CLASSCORE_SHARD)
        for (slot in 0..1) assertTrue(class_1799.method_31577(plain, inventory.method_5438(slot)), "slot $slot")
    }
}
