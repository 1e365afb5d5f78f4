/*
 * Client-to-server payload naming the block position of a fusion furnace whose storage the player
 * wants opened. ID is its channel under the monster-core namespace, and CODEC encodes only pos,
 * rebuilding the payload through the constructor.
 */
package net.quavivel.monstercore.network

import net.minecraft.class_2338
import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

data class OpenFusionStoragePayload(val pos: class_2338) : class_8710 {
    override fun method_56479(): class_8710.class_9154<OpenFusionStoragePayload> = ID

    companion object {
        val ID: class_8710.class_9154<OpenFusionStoragePayload> =
            class_8710.class_9154(class_2960.method_60655("monster-core", "open_fusion_storage"))

        val CODEC: class_9139<class_9129, OpenFusionStoragePayload> =
            class_9139.method_56434(class_2338.field_48404, OpenFusionStoragePayload::pos, ::OpenFusionStoragePayload)
    }
}
