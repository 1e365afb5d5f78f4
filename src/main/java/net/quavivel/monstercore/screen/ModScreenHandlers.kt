/*
 * Registers the mod's two screen handler types when the object is first accessed. The fusion
 * furnace type carries a block position to the client, where it is passed to the handler's
 * position constructor. The wallet type carries Unit, so its handler is built from the sync id and
 * the player inventory alone.
 */
package net.quavivel.monstercore.screen

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType
import net.quavivel.monstercore.MonsterCore
import net.minecraft.class_2338
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_7923
import net.minecraft.class_9139

object ModScreenHandlers {
    val FUSION_FURNACE_SCREEN_HANDLER: ExtendedScreenHandlerType<FusionFurnaceScreenHandler, class_2338> =
        class_2378.method_10230(
            class_7923.field_41187,
            class_2960.method_60655("monster-core", "fusion_furnace"),
            ExtendedScreenHandlerType(
                { syncId, inventory, pos ->
                    FusionFurnaceScreenHandler(syncId, inventory, pos)
                },
                class_2338.field_48404,
            ),
        )

    val WALLET_SCREEN_HANDLER: ExtendedScreenHandlerType<WalletScreenHandler, Unit> =
        class_2378.method_10230(
            class_7923.field_41187,
            class_2960.method_60655("monster-core", "wallet"),
            ExtendedScreenHandlerType({ syncId, inventory, _ -> WalletScreenHandler(syncId, inventory) }, class_9139.method_56431(Unit)),
        )

    /**
     * Calling this on the object triggers the object's initialization, and with it both
     * registrations, if nothing has accessed the object before.
     */
    fun registerScreenHandlers() {
        // Screen handlers are registered automatically via the static registration above
        MonsterCore.logger.info("Registering Screen Handlers for monster-core")
    }
}
