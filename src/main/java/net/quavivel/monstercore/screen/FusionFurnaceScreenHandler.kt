/*
 * Container logic for the fusion furnace, over a three-slot inventory that is the block entity
 * itself. The main constructor adds furnace slots 0 to 2, then 27 main player slots, then 9 hotbar
 * slots. Screen indices 0 to 2 are therefore the furnace and 3 to 38 the player, and quick-move
 * relies on that order. It also registers the block entity's four synced properties, which the
 * scaled getters read. The position-based constructor looks the block entity up in the player's
 * world before delegating.
 */
package net.quavivel.monstercore.screen

import net.quavivel.monstercore.block.ModBlocks
import net.quavivel.monstercore.block.entity.FusionFurnaceBlockEntity
import net.quavivel.monstercore.item.ModItems
import net.minecraft.class_1263
import net.minecraft.class_1657
import net.minecraft.class_1661
import net.minecraft.class_1703
import net.minecraft.class_1735
import net.minecraft.class_1799
import net.minecraft.class_2338
import net.minecraft.class_3913

class FusionFurnaceScreenHandler : class_1703 {
    private val inventory: class_1263
    val blockEntity: FusionFurnaceBlockEntity
    private val propertyDelegate: class_3913

    constructor(
        syncId: Int,
        playerInventory: class_1661,
        blockEntity: FusionFurnaceBlockEntity,
    ) : super(
        ModScreenHandlers.FUSION_FURNACE_SCREEN_HANDLER,
        syncId,
    ) {
        this.blockEntity = blockEntity
        this.inventory = blockEntity
        this.propertyDelegate = blockEntity.propertyDelegate
        // Throws if the block entity holds fewer than 3 stacks, before any slot indexes into it.
        class_1703.method_17359(inventory, FURNACE_SLOT_COUNT)
        inventory.method_5435(playerInventory.field_7546)

        // Input slot: only RAW_CLASSCORE may be placed here.
        method_7621(
            object : class_1735(inventory, 0, 56, 17) {
                override fun method_7680(stack: class_1799): Boolean =
                    stack.method_31574(ModItems.RAW_CLASSCORE)
            },
        )

        // Fuel slot accepts the copper coal item or the item form of the copper coal block,
        // nothing else.
        method_7621(
            object : class_1735(inventory, 1, 56, 53) {
                override fun method_7680(stack: class_1799): Boolean =
                    stack.method_31574(ModItems.COPPER_COAL) ||
                        stack.method_31574(ModBlocks.COPPER_COAL_BLOCK.method_8389())
            },
        )

        // The output slot rejects every insert, so players can only take results out of it.
        method_7621(
            object : class_1735(inventory, 2, 116, 35) {
                override fun method_7680(stack: class_1799): Boolean = false
            },
        )

        addPlayerInventory(playerInventory)
        addPlayerHotbar(playerInventory)
        method_17360(propertyDelegate)
    }

    /**
     * The position arrives through the handler type's packet codec; the cast throws if the block
     * at that position holds no FusionFurnaceBlockEntity.
     */
    constructor(
        syncId: Int,
        playerInventory: class_1661,
        data: class_2338,
    ) : this(
        syncId,
        playerInventory,
        playerInventory.field_7546.method_73183()
            .method_8321(data) as FusionFurnaceBlockEntity,
    )

    private fun addPlayerInventory(playerInventory: class_1661) {
        for (row in 0..2) {
            for (col in 0..8) {
                // Main inventory indices start at 9, after the hotbar; row 1, col 2 maps to index
                // 2 + 9 + 9 = 20 at pixel (44, 102).
                method_7621(
                    class_1735(
                        playerInventory,
                        col + row * 9 + 9,
                        8 + col * 18,
                        84 + row * 18,
                    ),
                )
            }
        }
    }

    private fun addPlayerHotbar(playerInventory: class_1661) {
        for (i in 0..8) {
            method_7621(class_1735(playerInventory, i, 8 + i * 18, 142))
        }
    }

    fun isCrafting(): Boolean = propertyDelegate.method_17390(0) > 0

    /**
     * Integer division truncates: progress 50 of max 200 at scale 24 gives 6. A value of zero or
     * below in either property yields 0, which also avoids dividing by zero.
     */
    fun getScaledProgress(scale: Int): Int {
        val progress = propertyDelegate.method_17390(0)
        val maxProgress = propertyDelegate.method_17390(1)
        return if (maxProgress > 0 && progress > 0) progress * scale / maxProgress else 0
    }

    /**
     * Same scaling as progress, but over properties 2 and 3, the remaining and maximum burn time.
     */
    fun getScaledFuel(scale: Int): Int {
        val burnTime = propertyDelegate.method_17390(2)
        val maxBurnTime = propertyDelegate.method_17390(3)
        return if (maxBurnTime > 0 && burnTime > 0) burnTime * scale / maxBurnTime else 0
    }

    override fun method_7597(player: class_1657): Boolean = inventory.method_5443(player)

    override fun method_7601(
        player: class_1657,
        invSlot: Int,
    ): class_1799 {
        // Shift-click handler: it returns a copy of the stack as it was before the move, or an
        // empty stack when nothing could be moved.
        var newStack = class_1799.field_8037
        val slot = field_7761[invSlot]
        if (slot != null && slot.method_7681()) {
            val originalStack = slot.method_7677()
            newStack = originalStack.method_7972()
            if (invSlot < FURNACE_SLOT_COUNT) {
                // Furnace slots send items to the player range, index 3 up to the end, filling
                // from the last slot backwards.
                if (!method_7616(originalStack, FURNACE_SLOT_COUNT, field_7761.size, true)) {
                    return class_1799.field_8037
                }
            } else {
                // Player items try furnace slots 0 and 1, each slot's filter decides; the output
                // slot is left out, as the merge pass would stack onto it.
                if (!method_7616(originalStack, 0, FURNACE_SLOT_COUNT - 1, false)) {
                    return class_1799.field_8037
                }
            }

            // The merge shrinks originalStack in place; an emptied slot is cleared, otherwise the
            // slot is marked as changed.
            if (originalStack.method_7960()) {
                slot.method_53512(class_1799.field_8037)
            } else {
                slot.method_7668()
            }
        }
        return newStack
    }

    companion object {
        private const val FURNACE_SLOT_COUNT = 3
    }
}
