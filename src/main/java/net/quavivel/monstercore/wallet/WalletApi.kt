/*
 * Opens a player's wallet as a menu and exposes the wallet inventory that the player object
 * carries. openWallet fetches the inventory once and hands it to a screen-handler factory. The
 * factory gives the menu its translated title and builds a WalletScreenHandler bound to that
 * inventory.
 */
package net.quavivel.monstercore.wallet

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory
import net.quavivel.monstercore.screen.WalletScreenHandler
import net.minecraft.class_1657
import net.minecraft.class_1661
import net.minecraft.class_1703
import net.minecraft.class_2561
import net.minecraft.class_3222

object WalletApi {
    @JvmStatic
    fun getWalletInventory(player: class_1657): WalletInventory {
        // The player must implement WalletHolder, or this cast throws.
        return (player as WalletHolder).getWalletInventory()
    }

    @JvmStatic
    fun openWallet(player: class_3222) {
        // Fetched before the factory is built so that createMenu binds the handler to this same
        // inventory.
        val wallet = getWalletInventory(player)
        player.method_17355(object : ExtendedScreenHandlerFactory<Unit> {
            // No extra data is sent when the screen opens.
            override fun getScreenOpeningData(player: class_3222) {}

            override fun method_5476(): class_2561 {
                return class_2561.method_43471("container.monster-core.wallet")
            }

            override fun createMenu(syncId: Int, playerInventory: class_1661, player: class_1657): class_1703 {
                return WalletScreenHandler(syncId, playerInventory, wallet)
            }
        })
    }
}
