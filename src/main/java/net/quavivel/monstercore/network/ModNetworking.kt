/*
 * Registers three client-to-server payload types with their codecs, then binds a server receiver
 * to each by its ID. Every receiver takes the player from the context and hands its work to
 * context.server().execute, so it runs on the server thread rather than the one that decoded the
 * packet. Only the fusion storage request carries data, a block position, and that position is
 * checked before use.
 */
package net.quavivel.monstercore.network

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.quavivel.monstercore.block.entity.FusionFurnaceBlockEntity
import net.quavivel.monstercore.wallet.WalletApi
import net.quavivel.monstercore.wallet.WalletGrouping

object ModNetworking {
    fun register() {
        PayloadTypeRegistry.playC2S().register(OpenFusionStoragePayload.ID, OpenFusionStoragePayload.CODEC)
        PayloadTypeRegistry.playC2S().register(OpenWalletPayload.ID, OpenWalletPayload.CODEC)
        PayloadTypeRegistry.playC2S().register(WalletGroupPayload.ID, WalletGroupPayload.CODEC)

        ServerPlayNetworking.registerGlobalReceiver(OpenFusionStoragePayload.ID) { payload, context ->
            val player = context.player()
            context.server().execute {
                val world = player.method_51469()
                val pos = payload.pos
                // The +0.5 offsets aim at the block centre; a result above 64.0 drops the request
                // without any reply.
                if (player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) > 64.0) {
                    return@execute
                }
                val blockEntity = world.method_8321(pos)
                if (blockEntity is FusionFurnaceBlockEntity) {
                    blockEntity.openStorage(player)
                }
            }
        }

        ServerPlayNetworking.registerGlobalReceiver(OpenWalletPayload.ID) { _, context ->
            val player = context.player()
            context.server().execute {
                WalletApi.openWallet(player)
            }
        }

        ServerPlayNetworking.registerGlobalReceiver(WalletGroupPayload.ID) { _, context ->
            val player = context.player()
            context.server().execute {
                WalletGrouping.groupAndUpgrade(player)
            }
        }
    }
}
