/*
 * Picks a random class core item and a random quality string from weights in the loaded config.
 * Both rolls pass ModConfigManager.rollFromWeights the configured map, the allowed values from
 * WalletConstants and a fallback. A missing map is passed as empty, and the fallback is the first
 * listed value: "F" for classes, "X" for qualities.
 */
package net.quavivel.monstercore.util

import net.quavivel.monstercore.config.ModConfigManager
import net.quavivel.monstercore.item.ModItems
import net.quavivel.monstercore.wallet.WalletConstants
import net.minecraft.class_1792

object CoreRngUtils {
    fun rollClassCore(): class_1792 {
        val weights = ModConfigManager.get().classCoreChances ?: emptyMap()
        val classLetter = ModConfigManager.rollFromWeights(weights, WalletConstants.CLASSES, WalletConstants.CLASSES.first())
        return when (classLetter) {
            "S" -> ModItems.S_CLASSCORE
            "A" -> ModItems.A_CLASSCORE
            "B" -> ModItems.B_CLASSCORE
            "C" -> ModItems.C_CLASSCORE
            "D" -> ModItems.D_CLASSCORE
            "E" -> ModItems.E_CLASSCORE
            "F" -> ModItems.F_CLASSCORE
            else -> ModItems.F_CLASSCORE
        }
    }

    fun rollQuality(): String {
        val weights = ModConfigManager.get().qualityChances ?: emptyMap()
        return ModConfigManager.rollFromWeights(weights, WalletConstants.QUALITIES, WalletConstants.QUALITIES.first())
    }
}
