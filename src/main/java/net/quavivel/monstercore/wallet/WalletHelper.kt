/*
 * Maps tagged stacks to fixed wallet slots and moves items into them. A stack counts only when its
 * custom data has a true "valid_item" flag. Its "mc_quality" and "mc_class" strings then pick a
 * row and column, and getQualityForSlot and getClassForSlot turn a slot back into that pair.
 * insertIntoWallet uses getSlotFor to find the single target slot, then either fills an empty slot
 * or tops up a matching one, up to the wallet's stack limit. normalizeWalletStack rebuilds
 * ClassCoreItem stacks from the item and the same nbt, with the count capped at WALLET_MAX_STACK.
 */
package net.quavivel.monstercore.wallet

import kotlin.jvm.JvmStatic
import kotlin.math.min

import net.quavivel.monstercore.item.custom.ClassCoreItem
import net.minecraft.class_1799
import net.minecraft.class_9279
import net.minecraft.class_9334

object WalletHelper {
    @JvmStatic
    fun isValidWalletItem(stack: class_1799): Boolean {
        // A stack with no custom data is never a wallet item.
        val customData = stack.method_58694(class_9334.field_49628) ?: return false
        val nbt = customData.method_57461()
        return nbt.method_68566("valid_item", false)
    }

    @JvmStatic
    fun getSlotFor(stack: class_1799): Int? {
        // The data is read again after the validity check, and a quality or class that is not
        // listed yields null rather than a slot.
        if (!isValidWalletItem(stack)) {
            return null
        }
        val customData = stack.method_58694(class_9334.field_49628) ?: return null
        val nbt = customData.method_57461()
        val quality = nbt.method_68564("mc_quality", "")
        val classLetter = nbt.method_68564("mc_class", "")
        return getSlotIndex(quality, classLetter)
    }

    @JvmStatic
    fun matchesSlot(stack: class_1799, quality: String, classLetter: String): Boolean {
        if (!isValidWalletItem(stack)) {
            return false
        }
        val customData = stack.method_58694(class_9334.field_49628) ?: return false
        val nbt = customData.method_57461()
        return nbt.method_68564("mc_quality", "") == quality &&
                nbt.method_68564("mc_class", "") == classLetter
    }

    @JvmStatic
    fun getQualityForSlot(slot: Int): String = WalletConstants.QUALITIES[slot / WalletConstants.WALLET_COLUMNS]

    @JvmStatic
    fun getClassForSlot(slot: Int): String = WalletConstants.CLASSES[slot % WalletConstants.WALLET_COLUMNS]

    @JvmStatic
    fun insertIntoWallet(wallet: WalletInventory, stack: class_1799): Int {
        if (stack.method_7960()) {
            return 0
        }

        // Each valid stack has exactly one target slot, so a stack without one is rejected with 0
        // moved.
        val slot = getSlotFor(stack) ?: return 0
        var current = wallet.method_5438(slot)
        val maxStackSize = wallet.method_5444()

        // An empty slot takes up to maxStackSize items, and the part split off as toStore is
        // normalized before it is stored.
        if (current.method_7960()) {
            val moved = min(stack.method_7947(), maxStackSize)
            val toStore = stack.method_46651(moved)
            wallet.method_5447(slot, normalizeWalletStack(toStore))
            stack.method_7934(moved)
            return moved
        }

        // normalizeWalletStack returns the same object for stacks it leaves alone, so only rebuilt
        // stacks are written back, and current then points at the stored stack that is changed in
        // place below.
        val normalized = normalizeWalletStack(current)
        if (normalized !== current) {
            wallet.method_5447(slot, normalized)
            current = normalized
        }

        // A full slot, or one holding another item, moves nothing; e.g. 60 held with limit 64
        // leaves room for 4.
        val space = maxStackSize - current.method_7947()
        if (space <= 0 || !stack.method_31574(current.method_7909())) {
            return 0
        }

        val moved = min(space, stack.method_7947())
        current.method_7933(moved)
        stack.method_7934(moved)
        // The count changes in place without going through method_5447, so method_5431 is called
        // explicitly to pass the change on to the owner.
        wallet.method_5431()
        return moved
    }

    @JvmStatic
    fun normalizeWalletStack(stack: class_1799): class_1799 {
        // Other items, and stacks without a true valid_item flag, come back as the same instance,
        // which the identity check in insertIntoWallet relies on.
        if (stack.method_7960() || stack.method_7909() !is ClassCoreItem) {
            return stack
        }

        val customData = stack.method_58694(class_9334.field_49628) ?: return stack
        val nbt = customData.method_57461()
        if (!nbt.method_68566("valid_item", false)) {
            return stack
        }

        // e.g. if WALLET_MAX_STACK is 64, a count of 80 becomes 64, and smaller counts are kept.
        val normalized = class_1799(stack.method_7909(), min(stack.method_7947(), WalletConstants.WALLET_MAX_STACK))
        normalized.method_57379(class_9334.field_49628, class_9279.method_57456(nbt))
        return normalized
    }

    // Slots are laid out as one row per quality with one column per class.
    private fun getSlotIndex(quality: String, classLetter: String): Int? {
        // indexOf gives -1 for an unknown string, so either miss returns null; e.g. row 1 and
        // column 2 with 4 columns is slot 6.
        val row = WalletConstants.QUALITIES.indexOf(quality)
        val col = WalletConstants.CLASSES.indexOf(classLetter)
        return if (row >= 0 && col >= 0) row * WalletConstants.WALLET_COLUMNS + col else null
    }
}
