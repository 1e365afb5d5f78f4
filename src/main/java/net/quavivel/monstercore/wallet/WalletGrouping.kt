/*
 * Gathers every valid class core from a player's wallet and main inventory, tallies them by
 * quality and class, and merges each nine of a class into one of the next class. The results are
 * written back into the wallet grid. groupAndUpgrade drives the work: getCoreData checks each
 * stack, and addCount fills one count array per quality, indexed in WalletConstants.CLASSES order.
 * getSlotIndex maps quality and class to a grid slot, and buildStack writes the custom data tags.
 * Counts above the wallet's per-slot limit, and stacks found in a target slot, go to the player's
 * inventory, or are dropped if it is full.
 */
package net.quavivel.monstercore.wallet

import net.quavivel.monstercore.item.ModItems
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_3222
import net.minecraft.class_9279
import net.minecraft.class_9334

object WalletGrouping {
    private val CLASS_ORDER = WalletConstants.CLASSES
    private val ITEM_BY_CLASS = mapOf(
        "F" to ModItems.F_CLASSCORE,
        "E" to ModItems.E_CLASSCORE,
        "D" to ModItems.D_CLASSCORE,
        "C" to ModItems.C_CLASSCORE,
        "B" to ModItems.B_CLASSCORE,
        "A" to ModItems.A_CLASSCORE,
        "S" to ModItems.S_CLASSCORE
    )
    /**
     * Reverse lookup from core item to class letter, used to recognise cores.
     */
    private val CLASS_BY_ITEM = ITEM_BY_CLASS.entries.associate { it.value to it.key }

    fun groupAndUpgrade(player: class_3222) {
        val wallet = WalletApi.getWalletInventory(player)
        // Per quality, seven counts from F at index 0 to S at index 6; arrays are created only for
        // qualities that have cores.
        val countsByQuality = mutableMapOf<String, IntArray>()

        // Collect wallet cores
        for (i in 0 until wallet.method_5439()) {
            val stack = wallet.method_5438(i)
            val data = getCoreData(stack) ?: continue
            addCount(countsByQuality, data.quality, data.classLetter, stack.method_7947())
            // Counted slots are emptied so the rebuilt stacks replace them. Stacks that fail
            // getCoreData stay where they are, unless a rebuilt stack needs the slot.
            wallet.method_5447(i, class_1799.field_8037)
        }

        val inventory = player.method_31548()
        for (i in 0 until inventory.method_5439()) {
            val stack = inventory.method_5438(i)
            val data = getCoreData(stack) ?: continue
            addCount(countsByQuality, data.quality, data.classLetter, stack.method_7947())
            inventory.method_5447(i, class_1799.field_8037)
        }

        // Merge every 9 cores of a class into one core of the next class.
        for (counts in countsByQuality.values) {
            // The loop stops before S, so S never converts. Ascending order lets merges cascade in
            // one pass: 81 F become 9 E, which then become 1 D.
            for (index in 0 until CLASS_ORDER.size - 1) {
                val converted = counts[index] / 9
                if (converted > 0) {
                    counts[index] = counts[index] % 9
                    counts[index + 1] += converted
                }
            }
        }

        val overflow = mutableListOf<class_1799>()
        for (quality in WalletConstants.QUALITIES) {
            val counts = countsByQuality[quality] ?: continue
            // Rows here are class indexes, which are also the wallet column numbers.
            for (row in 0 until CLASS_ORDER.size) {
                val total = counts[row]
                if (total <= 0) {
                    continue
                }
                val classLetter = CLASS_ORDER[row]
                val item = ITEM_BY_CLASS[classLetter] ?: continue
                val slot = getSlotIndex(quality, classLetter) ?: continue
                val maxStack = wallet.method_5444()

                // With a limit of 64, a total of 100 puts 64 in the slot and 36 into overflow.
                val toWallet = minOf(total, maxStack)
                if (toWallet > 0) {
                    // A stack left in the slot by the collect pass goes back to the player.
                    wallet.method_5438(slot).takeUnless { it.method_7960() }?.let { overflow.add(it) }
                    wallet.method_5447(slot, buildStack(item, quality, classLetter, toWallet))
                }

                if (total > toWallet) {
                    addOverflow(overflow, item, quality, classLetter, total - toWallet)
                }
            }
        }

        if (overflow.isNotEmpty()) {
            val world = player.method_51469()
            for (stack in overflow) {
                // A stack the inventory will not take is dropped by the player, but only when a
                // world is present.
                if (!inventory.method_7394(stack)) {
                    world?.let { player.method_5775(it, stack) }
                }
            }
        }

        // Both inventories are marked changed only after all slot writes are done.
        inventory.method_5431()
        wallet.method_5431()
    }

    private fun addOverflow(
        overflow: MutableList<class_1799>,
        item: class_1792,
        quality: String,
        classLetter: String,
        total: Int
    ) {
        if (total <= 0) {
            return
        }

        // Overflow is split by the item's own stack limit, not the wallet's: 150 with a limit of
        // 64 gives 64, 64 and 22.
        val maxStack = item.method_7882()
        var remaining = total
        while (remaining > 0) {
            val count = minOf(remaining, maxStack)
            overflow.add(buildStack(item, quality, classLetter, count))
            remaining -= count
        }
    }

    private data class CoreData(val quality: String, val classLetter: String)

    private fun getCoreData(stack: class_1799): CoreData? {
        if (stack.method_7960()) {
            return null
        }
        /**
         * Only the seven class core items qualify.
         */
        val classLetter = CLASS_BY_ITEM[stack.method_7909()] ?: return null
        val component = stack.method_58694(class_9334.field_49628) ?: return null
        val nbt = component.method_57461()
        /**
         * Stacks without a true valid_item flag are skipped and left in place.
         */
        if (!nbt.method_68566("valid_item", false)) {
            return null
        }
        val quality = nbt.method_68564("mc_quality", "")
        if (quality.isEmpty() || !WalletConstants.QUALITIES.contains(quality)) {
            return null
        }
        val storedClass = nbt.method_68564("mc_class", "")
        /**
         * A stored class that differs from the item's class rejects the stack; when the class is
         * absent, the item's class is used.
         */
        if (storedClass.isNotEmpty() && storedClass != classLetter) {
            return null
        }
        return CoreData(quality, classLetter)
    }

    private fun buildStack(item: class_1792, quality: String, classLetter: String, count: Int): class_1799 {
        val stack = class_1799(item, count)
        // Writes the same three tags that getCoreData reads, so rebuilt stacks are recognised on
        // the next run.
        class_9279.method_57452(class_9334.field_49628, stack) { nbt ->
            nbt.method_10582("mc_quality", quality)
            nbt.method_10582("mc_class", classLetter)
            nbt.method_10556("valid_item", true)
        }
        return stack
    }

    private fun getSlotIndex(quality: String, classLetter: String): Int? {
        val row = WalletConstants.QUALITIES.indexOf(quality)
        val col = WalletConstants.CLASSES.indexOf(classLetter)
        if (row < 0 || col < 0) {
            return null
        }
        // For example, "XX" is row 3 and "C" is column 3, giving 3 * 7 + 3 = 24.
        return row * WalletConstants.WALLET_COLUMNS + col
    }

    private fun addCount(
        countsByQuality: MutableMap<String, IntArray>,
        quality: String,
        classLetter: String,
        count: Int
    ) {
        // Counts of zero or below are ignored, so they never create an empty entry.
        if (count <= 0) {
            return
        }
        val classIndex = CLASS_ORDER.indexOf(classLetter)
        if (classIndex < 0) {
            return
        }
        val counts = countsByQuality.getOrPut(quality) { IntArray(CLASS_ORDER.size) }
        counts[classIndex] += count
    }
}
