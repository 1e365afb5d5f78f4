/*
 * Registers the fusion furnace block entity type under the monster-core id fusion_furnace_be,
 * bound to the fusion furnace block so only that block carries it.
 */
package net.quavivel.monstercore.block

import net.fabricmc.fabric.api.`object`.builder.v1.block.entity.FabricBlockEntityTypeBuilder
import net.quavivel.monstercore.MonsterCore
import net.quavivel.monstercore.block.entity.FusionFurnaceBlockEntity
import net.minecraft.class_2378
import net.minecraft.class_2591
import net.minecraft.class_2960
import net.minecraft.class_7923

object ModBlockEntities {

    val FUSION_FURNACE_BLOCK_ENTITY: class_2591<FusionFurnaceBlockEntity> = class_2378.method_10230(
        class_7923.field_41181,
        class_2960.method_60655("monster-core", "fusion_furnace_be"),
        FabricBlockEntityTypeBuilder.create(::FusionFurnaceBlockEntity, ModBlocks.FUSION_FURNACE).build()
    )

    /**
     * Only logs, but calling it loads this object, which runs the registration above.
     */
    fun registerBlockEntities() {
        MonsterCore.logger.info("Registering Block Entities for monster-core")
    }
}
