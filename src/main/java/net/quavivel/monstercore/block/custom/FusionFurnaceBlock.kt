/*
 * Defines the fusion furnace block. Its states carry FACING and LIT, and placement sets FACING
 * opposite the placer's horizontal facing. Each placed block gets its own
 * FusionFurnaceBlockEntity, whose static tick is set up for the server side only. Using the block
 * on the server opens that block entity's handler for the player. Breaking it scatters the three
 * furnace slots and then the storage before the parent break logic runs.
 */
package net.quavivel.monstercore.block.custom

import net.quavivel.monstercore.block.ModBlockEntities
import net.quavivel.monstercore.block.entity.FusionFurnaceBlockEntity
import net.minecraft.class_1264
import net.minecraft.class_1269
import net.minecraft.class_1657
import net.minecraft.class_1750
import net.minecraft.class_1937
import net.minecraft.class_2237
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2586
import net.minecraft.class_2591
import net.minecraft.class_2680
import net.minecraft.class_2689
import net.minecraft.class_2741
import net.minecraft.class_2746
import net.minecraft.class_2754
import net.minecraft.class_3218
import net.minecraft.class_3965
import net.minecraft.class_4970
import net.minecraft.class_5558

/**
 * The fusion furnace: faces the player who placed it and is LIT while it burns fuel.
 */
class FusionFurnaceBlock(settings: class_4970.class_2251) : class_2237(settings) {
    init {
        // The default state faces north and is unlit; both properties are declared in method_9515,
        // since a state only accepts properties its builder declared.
        method_9590(method_9595().method_11664().method_11657(FACING, class_2350.field_11043).method_11657(LIT, false))
    }

    override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {
        builder.method_11667(FACING, LIT)
    }

    // The front faces back towards the placing player.
    override fun method_9605(ctx: class_1750): class_2680 =
        method_9564().method_11657(FACING, ctx.method_8042().method_10153())

    override fun method_10123(pos: class_2338, state: class_2680): class_2586 = FusionFurnaceBlockEntity(pos, state)

    // Only the server ticks the furnace.
    override fun <T : class_2586> method_31645(world: class_1937, state: class_2680, type: class_2591<T>): class_5558<T>? {
        if (world.method_8608()) return null
        // method_31618 only yields the ticker when type is FUSION_FURNACE_BLOCK_ENTITY, so a block
        // carrying another entity type gets none.
        return method_31618(type, ModBlockEntities.FUSION_FURNACE_BLOCK_ENTITY) { w, pos, s, blockEntity ->
            FusionFurnaceBlockEntity.tick(w, pos, s, blockEntity)
        }
    }

    override fun method_55766(state: class_2680, world: class_1937, pos: class_2338, player: class_1657, hit: class_3965): class_1269 {
        if (!world.method_8608()) {
            val blockEntity = world.method_8321(pos)
            if (blockEntity is FusionFurnaceBlockEntity) {
                // The client then gets its own FusionFurnaceScreenHandler and FusionFurnaceScreen,
                // as the furnace test checks.
                player.method_17355(blockEntity)
            }
        }
        return class_1269.field_5812
    }

    /**
     * Drops the three furnace slots and the storage, each once.
     */
    override fun method_9576(world: class_1937, pos: class_2338, state: class_2680, player: class_1657): class_2680 {
        val blockEntity = world.method_8321(pos)
        if (world is class_3218 && blockEntity is FusionFurnaceBlockEntity) {
            // In the break test, 40 coal in the fuel slot plus 64 in the last storage slot drop as
            // 104, so no slot is scattered twice.
            class_1264.method_17349(world, pos, blockEntity.getItems())
            blockEntity.dropStorage(world, pos)
        }
        return super.method_9576(world, pos, state, player)
    }

    companion object {
        @JvmField
        val LIT: class_2746 = class_2741.field_12548

        @JvmField
        val FACING: class_2754<class_2350> = class_2741.field_12481
    }
}
