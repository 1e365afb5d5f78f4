/*
 * Fieldless client-to-server payload asking the server to open the sender's wallet; as a singleton
 * object, its CODEC is built from the instance itself, with no fields to encode.
 */
package net.quavivel.monstercore.network

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

object OpenWalletPayload : class_8710 {
    override fun method_56479(): class_8710.class_9154<OpenWalletPayload> = ID

    val ID: class_8710.class_9154<OpenWalletPayload> =
        class_8710.class_9154(class_2960.method_60655("monster-core", "open_wallet"))

    val CODEC: class_9139<class_9129, OpenWalletPayload> = class_9139.method_56431(OpenWalletPayload)
}
