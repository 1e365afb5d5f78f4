/*
 * Starts the integrated server once and checks that the mod's start-up registered everything it
 * needs. It checks the registry ids of the fusion furnace block and its block entity, the item
 * group's title key, and the exact order of the group's entries. It also checks that the server
 * player is a WalletHolder whose wallet inventory has 63 slots.
 */
package net.quavivel.monstercore

import net.quavivel.monstercore.block.ModBlockEntities
import net.quavivel.monstercore.block.ModBlocks
import net.quavivel.monstercore.item.ModItems
import net.quavivel.monstercore.wallet.WalletApi
import net.quavivel.monstercore.wallet.WalletHolder
import net.minecraft.class_7923
import net.minecraft.server.integrated.IntegratedServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ModStartTest {
    @Test
    fun `the launcher starts the mod with its registrations and the wallet mixin`() {
        val server = IntegratedServer.start()
        // method_10221 on the registry held in class_7923.field_41175 returns the id under which
        // the block was registered.
        assertEquals("monster-core:fusion_furnace", class_7923.field_41175.method_10221(ModBlocks.FUSION_FURNACE).toString())
        assertEquals("monster-core:fusion_furnace_be", class_7923.field_41181.method_10221(ModBlockEntities.FUSION_FURNACE_BLOCK_ENTITY).toString())
        assertEquals("itemgroup.monstercore", ModItems.MONSTER_CORE_GROUP.title.string)
        // The entries are joined in their given order, so any reordering, addition or removal
        // fails the test. Only the monster-core: prefix is stripped, so an entry from any other
        // namespace would keep its prefix and fail the comparison.
        assertEquals(
            "raw_classcore raw_classcore_shard copper_coal f_classcore e_classcore d_classcore c_classcore b_classcore a_classcore s_classcore fusion_furnace copper_coal_block",
            ModItems.MONSTER_CORE_GROUP.buildEntries().joinToString(" ") { class_7923.field_41178.method_10221(it.method_7909()).toString().removePrefix("monster-core:") },
        )
        // The test name ties this interface on the player to the wallet mixin.
        assertTrue(server.player is WalletHolder)
        // A size of 63 means the valid wallet slots are 0 to 62.
        assertEquals(63, WalletApi.getWalletInventory(server.player).method_5439())
    }
}
