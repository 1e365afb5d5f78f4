/*
 * Supplies generated models for the mod's blocks and items during data generation. The Fabric data
 * generator calls both overrides: the block one passes the fusion furnace and a "monster-core"
 * identifier to method_25623, and the item one hands each listed item to method_65442 with the
 * same template, class_4943.field_22938. Nothing is stored between the two calls.
 */
package net.quavivel.monstercore.datagen

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput
import net.quavivel.monstercore.block.ModBlocks
import net.quavivel.monstercore.item.ModItems
import net.minecraft.class_2960
import net.minecraft.class_4910
import net.minecraft.class_4915
import net.minecraft.class_4943

@Environment(EnvType.CLIENT)
class ModModelProvider(output: FabricDataOutput) : FabricModelProvider(output) {
    override fun generateBlockStateModels(blockStateModelGenerator: class_4910) {
        blockStateModelGenerator.method_25623(ModBlocks.FUSION_FURNACE, class_2960.method_60655("monster-core", "block/fusion_furnace"))
    }

    override fun generateItemModels(itemModelGenerator: class_4915) {
        // The raw materials and the fuel item are listed one by one, but they use the same
        // template as the tiered cores below.
        itemModelGenerator.method_65442(ModItems.RAW_CLASSCORE, class_4943.field_22938)
        itemModelGenerator.method_65442(ModItems.RAW_CLASSCORE_SHARD, class_4943.field_22938)
        itemModelGenerator.method_65442(ModItems.COPPER_COAL, class_4943.field_22938)

        // The seven tiered cores share one loop because each one gets the same template. A new
        // tier must be added to this array, or it gets no generated model.
        for (item in arrayOf(
            ModItems.F_CLASSCORE,
            ModItems.E_CLASSCORE,
            ModItems.D_CLASSCORE,
            ModItems.C_CLASSCORE,
            ModItems.B_CLASSCORE,
            ModItems.A_CLASSCORE,
            ModItems.S_CLASSCORE,
        )) {
            itemModelGenerator.method_65442(item, class_4943.field_22938)
        }
    }
}
