/*
 * Builds display item stacks for the seven classcore items, F through S. Each stack's custom data
 * is tagged with a quality, its class letter and a valid flag. stacksForQuality walks the letter
 * and item pairs in order and calls buildStack for each one. Quality defaults to the first wallet
 * quality.
 */
package net.quavivel.monstercore.compat

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.quavivel.monstercore.item.ModItems
import net.quavivel.monstercore.wallet.WalletConstants
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_9279
import net.minecraft.class_9334

/** Helper for building classcore ItemStacks for display. */
@Environment(EnvType.CLIENT)
object ClassCoreDisplayHelper {

    /**
     * Needs WalletConstants.QUALITIES to be non-empty, since first() throws on an empty list when
     * this object loads.
     */
    val DEFAULT_QUALITY: String = WalletConstants.QUALITIES.first()

    /**
     * The order runs from F up to S and fixes the order of stacksForQuality's result.
     */
    val CLASS_ITEMS: List<Pair<String, class_1792>> = listOf(
        "F" to ModItems.F_CLASSCORE,
        "E" to ModItems.E_CLASSCORE,
        "D" to ModItems.D_CLASSCORE,
        "C" to ModItems.C_CLASSCORE,
        "B" to ModItems.B_CLASSCORE,
        "A" to ModItems.A_CLASSCORE,
        "S" to ModItems.S_CLASSCORE
    )

    /** Build a single ItemStack with quality and class stored in its custom data. */
    fun buildStack(item: class_1792, classLetter: String, quality: String, count: Int = 1): class_1799 {
        val stack = class_1799(item, count)
        class_9279.method_57452(class_9334.field_49628, stack) { nbt ->
            nbt.method_10582("mc_quality", quality)
            nbt.method_10582("mc_class", classLetter)
            nbt.method_10556("valid_item", true)
        }
        return stack
    }

    /** Build all 7 class stacks for a given quality. */
    fun stacksForQuality(quality: String = DEFAULT_QUALITY): List<class_1799> =
        CLASS_ITEMS.map { (letter, item) -> buildStack(item, letter, quality) }
}
