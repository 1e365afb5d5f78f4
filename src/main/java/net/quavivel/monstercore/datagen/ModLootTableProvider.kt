/*
 * Declares block loot tables, for the client environment only, for the fusion furnace and the
 * copper coal block, calling the inherited helper once per block inside the generation hook.
 */
package net.quavivel.monstercore.datagen

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider
import net.quavivel.monstercore.block.ModBlocks
import net.minecraft.class_7225
import java.util.concurrent.CompletableFuture

@Environment(EnvType.CLIENT)
class ModLootTableProvider(
    output: FabricDataOutput,
    registryLookup: CompletableFuture<class_7225.class_7874>
) : FabricBlockLootTableProvider(output, registryLookup) {
    override fun method_10379() {
        method_46025(ModBlocks.FUSION_FURNACE)
        method_46025(ModBlocks.COPPER_COAL_BLOCK)
    }
}
