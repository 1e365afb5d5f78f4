/*
 * Fieldless client-to-server payload that triggers WalletGrouping.groupAndUpgrade for the sender;
 * as a singleton object, its CODEC is built from the instance itself, with no fields to encode.
 */
package net.quavivel.monstercore.network

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

object WalletGroupPayload : class_8710 {
    override fun method_56479(): class_8710.class_9154<WalletGroupPayload> = ID

    val ID: class_8710.class_9154<WalletGroupPayload> =
        class_8710.class_9154(class_2960.method_60655("monster-core", "wallet_group"))

    val CODEC: class_9139<class_9129, WalletGroupPayload> = class_9139.method_56431(WalletGroupPayload)
}
