/*
 * Holds a fixed list of WALLET_SIZE stacks for an optional owner and caps stored counts at
 * WALLET_MAX_STACK. Every write through method_5447 reports the change to the owner's inventory.
 * The owner, or any player when there is no owner, is the only one allowed to use it.
 */
package net.quavivel.monstercore.wallet

import net.quavivel.monstercore.util.ImplementedInventory
import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_2371

class WalletInventory(private val owner: class_1657?) : ImplementedInventory {
    private val items: class_2371<class_1799> = class_2371.method_10213(WalletConstants.WALLET_SIZE, class_1799.field_8037)

    override fun getItems(): class_2371<class_1799> = items

    override fun method_5438(slot: Int): class_1799 = items[slot]

    override fun method_5447(slot: Int, stack: class_1799) {
        items[slot] = stack
        // The stack is clamped after it is placed, so the clamp acts on the caller's object, which
        // is the same one now stored.
        if (stack.method_7947() > method_5444()) {
            stack.method_7939(method_5444())
        }
        method_5431()
    }

    override fun method_5444(): Int = WalletConstants.WALLET_MAX_STACK

    override fun method_5431() {
        owner?.method_31548()?.method_5431()
    }

    override fun method_5443(player: class_1657): Boolean {
        return owner == null || owner === player
    }
}
