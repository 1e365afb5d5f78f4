/*
 * Lets an object hand out its WalletInventory to code that only knows this interface.
 */
package net.quavivel.monstercore.wallet

interface WalletHolder {
    fun getWalletInventory(): WalletInventory
}
