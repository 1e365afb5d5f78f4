package net.quavivel.monstercore.screen

import net.quavivel.monstercore.wallet.WalletConstants
import net.quavivel.monstercore.wallet.WalletHelper
import net.minecraft.class_1263
import net.minecraft.class_1277
import net.minecraft.class_1657
import net.minecraft.class_1661
import net.minecraft.class_1703
import net.minecraft.class_1735
import net.minecraft.class_1799

/**
 * Screen handler for the wallet GUI.
 * Manages the wallet slots + player inventory.
 * Slots are filtered by quality/class based on position.
 */
class WalletScreenHandler(
    syncId: Int,
    playerInventory: class_1661,
    private val walletInventory: class_1263
) : class_1703(ModScreenHandlers.WALLET_SCREEN_HANDLER, syncId) {

    /**
     * Create from client side with empty inventory (will be synced from server).
     */
    constructor(syncId: Int, playerInventory: class_1661) : this(
        syncId,
        playerInventory,
        class_1277(WalletConstants.WALLET_SIZE)
    )

    // Page state (which 5 rows are visible)
    // Not synced between client and server
    // Clamped to the valid page range
    var page: Int = 0
        set(value) {
            // Out-of-range values are clamped instead of wrapping, so a negative value lands on
            // page 0.
            field = value.coerceIn(0, WalletConstants.PAGE_COUNT - 1)
        }

    val pageCount: Int get() = WalletConstants.PAGE_COUNT

    init {
        // Fails early if the inventory is smaller than WALLET_SIZE.
        method_17359(walletInventory, WalletConstants.WALLET_SIZE)
        walletInventory.method_5435(playerInventory.field_7546)

        // Add wallet slots with quality/class filters
        // All slots are added, but slots on other pages are disabled
        // by WalletSlot.isEnabled()
        for (walletRow in 0 until WalletConstants.WALLET_ROWS) {
            // Five rows per page; row 7 is on page 1 at on-page row 2, so its y is 7 + 2*16 = 39.
            val page = walletRow / WalletConstants.PAGE_ROWS
            val rowOnPage = walletRow % WalletConstants.PAGE_ROWS

            for (slot in 0 until WalletConstants.WALLET_COLUMNS) {
                // Wallet slots take handler indices 0 until WALLET_SIZE, which method_7601 relies
                // on to tell wallet from player slots.
                val slotIndex = walletRow * WalletConstants.WALLET_COLUMNS + slot
                val x = WalletConstants.WALLET_SLOT_START_X + slot * WalletConstants.WALLET_SLOT_SPACING
                val y = WalletConstants.WALLET_SLOT_START_Y + rowOnPage * WalletConstants.WALLET_SLOT_SPACING

                method_7621(WalletSlot(
                    walletInventory,
                    slotIndex,
                    x, y,
                    page
                ))
            }
        }

        // Add player inventory slots
        addPlayerInventory(playerInventory)
        // Player slots are added after all wallet slots, so they occupy indices WALLET_SIZE and
        // up, 27 main then 9 hotbar.
        addPlayerHotbar(playerInventory)
    }

    override fun method_7597(player: class_1657): Boolean {
        return walletInventory.method_5443(player)
    }

    /**
     * Cycle to the next page of the wallet.
     * Called from client-side button, no server sync needed.
     */
    fun nextPage() {
        // Wraps to page 0 after the last page; the setter's clamp is never hit here.
        page = (page + 1) % WalletConstants.PAGE_COUNT
    }

    /**
     * Quick-move (shift-click) support.
     * Right-click pickup, drag-and-drop are handled by WalletSlot.canInsert().
     */
    override fun method_7601(player: class_1657, invSlot: Int): class_1799 {
        var result = class_1799.field_8037
        // Disabled wallet slots on other pages still have indices, so a quick-move can reach them.
        val slot = field_7761[invSlot]

        if (slot != null && slot.method_7681()) {
            val slotStack = slot.method_7677()
            result = slotStack.method_7972()

            if (invSlot < WalletConstants.WALLET_SIZE) {
                // Moving from wallet to player inventory
                if (!method_7616(slotStack, WalletConstants.WALLET_SIZE, field_7761.size, true)) {
                    // Returning empty stops the base class from repeating the quick-move on this
                    // slot.
                    return class_1799.field_8037
                }
            } else {
                // Moving from player inventory to wallet
                // WalletSlot.canInsert() handles quality/class filtering
                if (!method_7616(slotStack, 0, WalletConstants.WALLET_SIZE, false)) {
                    return class_1799.field_8037
                }
            }

            if (slotStack.method_7960()) {
                slot.method_53512(class_1799.field_8037)
            } else {
                // Partial moves leave the remainder in place and only mark the slot changed.
                slot.method_7668()
            }
        }

        return result
    }

    /**
     * Custom insertItem that properly handles WalletSlot.maxItemCount.
     * The base class uses slot.getMaxItemCount(stack) which is min(slot.max, stack.max).
     * For wallet slots, we need to use WalletSlot's higher limit (64).
     */
    override fun method_7616(stack: class_1799, startIndex: Int, endIndex: Int, fromLast: Boolean): Boolean {
        var inserted = false
        // fromLast walks from the end, so wallet-to-player moves fill the hotbar before the main
        // inventory.
        var currentIndex = if (fromLast) endIndex - 1 else startIndex

        // First pass: try to merge with existing stacks
        if (stack.method_7946()) {
            // Only stackable items merge; unstackable ones go straight to the empty-slot pass.
            while (!stack.method_7960() && (if (fromLast) currentIndex >= startIndex else currentIndex < endIndex)) {
                val slot = field_7761[currentIndex]
                val existingStack = slot.method_7677()

                val canMerge = if (slot is WalletSlot) {
                    // For wallet slots, use canInsert() which includes quality/class check, and
                    // merge only into the same item
                    !existingStack.method_7960() && slot.method_7680(stack) && stack.method_31574(existingStack.method_7909())
                } else {
                    // For player slots, use base class logic
                    !existingStack.method_7960() && class_1799.method_31577(stack, existingStack)
                }

                if (canMerge) {
                    // Use slot's max count (WalletSlot reports 64, regular slots go by stack size)
                    val slotMax = slot.method_7676(existingStack)
                    val combinedCount = existingStack.method_7947() + stack.method_7947()

                    if (combinedCount <= slotMax) {
                        // Can fit entire stack
                        stack.method_7939(0)
                        existingStack.method_7939(combinedCount)
                        slot.method_7668()
                        inserted = true
                    } else if (existingStack.method_7947() < slotMax) {
                        // Partial fit
                        stack.method_7934(slotMax - existingStack.method_7947())
                        existingStack.method_7939(slotMax)
                        slot.method_7668()
                        inserted = true
                    }
                }

                if (fromLast) {
                    currentIndex--
                } else {
                    currentIndex++
                }
            }
        }

        // Second pass: try to place in empty slot
        if (!stack.method_7960()) {
            currentIndex = if (fromLast) endIndex - 1 else startIndex

            while (if (fromLast) currentIndex >= startIndex else currentIndex < endIndex) {
                val slot = field_7761[currentIndex]
                val existingStack = slot.method_7677()

                // Wallet slots accept through method_7680, so the quality/class filter applies to
                // empty slots too.
                if (existingStack.method_7960() && slot.method_7680(stack)) {
                    // Use the slot's max count, which includes WalletSlot's 64 limit
                    val slotMax = slot.method_7676(stack)

                    if (slot is WalletSlot) {
                        // For wallet slots, limit actual items to the slot's max
                        val amount = minOf(stack.method_7947(), slotMax)
                        val placed = stack.method_46651(amount)
                        // Normalize the stack before placing
                        val cappedPlaced = WalletHelper.normalizeWalletStack(placed)
                        slot.method_53512(cappedPlaced)
                        // The source is shrunk only after the copy is placed, since method_46651
                        // leaves the source untouched.
                        stack.method_7934(amount)
                    } else {
                        slot.method_53512(stack.method_7971(slotMax))
                    }
                    slot.method_7668()
                    inserted = true
                    // Only one empty slot is filled per call; any leftover stays in the source
                    // stack.
                    break
                }

                if (fromLast) {
                    currentIndex--
                } else {
                    currentIndex++
                }
            }
        }

        return inserted
    }

    private fun addPlayerInventory(playerInventory: class_1661) {
        for (row in 0 until 3) {
            for (col in 0 until 9) {
                val x = WalletConstants.PLAYER_INV_X + col * 18
                val y = WalletConstants.PLAYER_INV_Y + row * WalletConstants.PLAYER_INV_ROW_SPACING
                // Main inventory indices start at 9 because 0 to 8 are the hotbar, added
                // separately.
                val index = col + row * 9 + 9  // +9 to skip hotbar
                method_7621(class_1735(playerInventory, index, x, y))
            }
        }
    }

    private fun addPlayerHotbar(playerInventory: class_1661) {
        for (col in 0 until 9) {
            val x = WalletConstants.PLAYER_INV_X + col * 18
            method_7621(class_1735(playerInventory, col, x, WalletConstants.PLAYER_HOTBAR_Y))
        }
    }

    /**
     * Wallet slot with quality/class filtering based on slot position.
     * Slots on non-current pages are disabled.
     */
    private inner class WalletSlot(
        inventory: class_1263,
        index: Int,
        x: Int,
        y: Int,
        private val pageIndex: Int
    ) : class_1735(inventory, index, x, y) {
        /**
         * Filters are fixed per slot index when the slot is built, not on each insert.
         */
        private val expectedQuality: String = WalletHelper.getQualityForSlot(index)
        private val expectedClass: String = WalletHelper.getClassForSlot(index)

        override fun method_7680(stack: class_1799): Boolean {
            return WalletHelper.matchesSlot(stack, expectedQuality, expectedClass)
        }

        /**
         * Disabled slots are neither drawn nor clickable, which makes the shared x/y positions
         * across pages work.
         */
        override fun method_7682(): Boolean {
            // Only slots on the current page are enabled
            return this@WalletScreenHandler.page == pageIndex
        }

        override fun method_7675(): Int = WalletConstants.WALLET_MAX_STACK

        /**
         * Ignores the stack's own limit, so a wallet slot can hold 64 of an item that normally
         * stacks lower.
         */
        override fun method_7676(stack: class_1799): Int = WalletConstants.WALLET_MAX_STACK
    }
}
