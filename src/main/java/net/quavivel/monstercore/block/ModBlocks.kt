/*
 * Defines the mod's two blocks and registers each one, along with a matching block item, under a
 * single monster-core id. Both are built through registerBlock when this object first loads.
 * registerModBlocks then adds them to the mod's creative item group, and calling it is also what
 * forces that first load.
 */
package net.quavivel.monstercore.block

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents
import net.quavivel.monstercore.MonsterCore
import net.quavivel.monstercore.block.custom.FusionFurnaceBlock
import net.quavivel.monstercore.item.ModItems
import net.minecraft.class_1747
import net.minecraft.class_1792
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2378
import net.minecraft.class_2498
import net.minecraft.class_2680
import net.minecraft.class_2960
import net.minecraft.class_4970
import net.minecraft.class_5321
import net.minecraft.class_7923
import net.minecraft.class_7924

object ModBlocks {

    /**
     * Luminance follows the LIT property: 10 while lit and 0 otherwise, so the light level changes
     * with the block state.
     */
    val FUSION_FURNACE: class_2248 = registerBlock("fusion_furnace") { key: class_5321<class_2248> ->
        FusionFurnaceBlock(
            class_4970.class_2251.method_9637()
                .method_63500(key)
                .method_9629(50.0f, 1200.0f)
                .method_29292()
                .method_9626(class_2498.field_11533)
                .method_9631 { state: class_2680 ->
                    if (state.method_11654(FusionFurnaceBlock.LIT)) 10 else 0
                }
        )
    }

    /**
     * Reuses the settings of an existing block and only adds this block's own key.
     */
    val COPPER_COAL_BLOCK: class_2248 = registerBlock("copper_coal_block") { key: class_5321<class_2248> ->
        class_2248(class_4970.class_2251.method_9630(class_2246.field_10381).method_63500(key))
    }

    private fun registerBlock(
        name:         String,
        blockFactory: (class_5321<class_2248>) -> class_2248
    ): class_2248 {
        val id           = class_2960.method_60655("monster-core", name)
        val blockKey     = class_5321.method_29179(class_7924.field_41254, id)
        // The key is made before the block because the factory stores it in the block's settings.
        val block        = blockFactory(blockKey)

        class_2378.method_10230(class_7923.field_41175, id, block)

        // The block item shares the block's id and uses the block's translation key
        val itemKey      = class_5321.method_29179(class_7924.field_41197, id)
        val blockItemSettings = class_1792.class_1793().method_63686(itemKey).method_63685()

        class_2378.method_10230(
            class_7923.field_41178,
            id,
            class_1747(block, blockItemSettings)
        )

        // Returns the same instance that was registered, so these fields hold the registered
        // block.
        return block
    }

    fun registerModBlocks() {
        MonsterCore.logger.info("Registering Mod Blocks for monster-core")

        ItemGroupEvents.modifyEntriesEvent(ModItems.MONSTER_CORE_GROUP_KEY).register { content ->
            content.method_45421(FUSION_FURNACE)
            content.method_45421(COPPER_COAL_BLOCK)
        }
    }
}
