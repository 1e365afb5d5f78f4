package net.quavivel.monstercore.recipe

import net.quavivel.monstercore.item.ModItems
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1852
import net.minecraft.class_1865
import net.minecraft.class_1937
import net.minecraft.class_7225
import net.minecraft.class_7710
import net.minecraft.class_9279
import net.minecraft.class_9334
import net.minecraft.class_9694

/**
 * Special crafting recipe that merges nine class cores into one core one class higher.
 */
class ClassCoreUpgradeRecipe(category: class_7710) : class_1852(category) {

    fun matches(input: class_9694, world: class_1937): Boolean {
        return getInputStack(input) != null
    }

    fun craft(input: class_9694, registries: class_7225.class_7874): class_1799 {
        val inputStack = getInputStack(input) ?: return class_1799.field_8037
        // Items outside UPGRADE_MAP, including S cores, give an empty result.
        val (resultItem, classLetter) = UPGRADE_MAP[inputStack.method_7909()] ?: return class_1799.field_8037
        // Quality is read from the first stack, since getInputStack already required the others to
        // match it.
        val quality = getQuality(inputStack) ?: return class_1799.field_8037

        // Nine cores become a single core of the next higher class, keeping their quality
        val result = class_1799(resultItem, 1)
        // The result is a new stack holding only these three keys. For example, B cores of quality
        // X give one A core with mc_class "A" and mc_quality "X".
        class_9279.method_57452(class_9334.field_49628, result) { nbt ->
            nbt.method_10582("mc_quality", quality)
            nbt.method_10582("mc_class", classLetter)
            nbt.method_10556("valid_item", true)
        }
        return result
    }

    /**
     * The vanilla matching and crafting entry points delegate to the public methods above.
     */
    override fun method_8115(input: class_9694, world: class_1937): Boolean = matches(input, world)

    override fun method_8116(input: class_9694, registries: class_7225.class_7874): class_1799 = craft(input, registries)

    /**
     * All nine grid slots must hold a valid core of the same class with the same quality; the
     * first of them is returned.
     */
    private fun getInputStack(input: class_9694): class_1799? {
        // Only a nine-slot grid counts, so the four-slot inventory grid never matches.
        if (input.method_59990() != 9) return null
        var first: class_1799? = null
        for (stack in input.method_59989()) {
            if (stack.method_7960()) continue
            // S cores have no higher class and never match.
            if (!UPGRADE_MAP.containsKey(stack.method_7909())) return null
            // Cores without the valid_item flag are rejected even when item and quality agree.
            if (!isValid(stack)) return null
            val quality = getQuality(stack) ?: return null
            if (first == null) {
                first = stack
            } else if (stack.method_7909() != first.method_7909() || quality != getQuality(first)) {
                return null
            }
        }
        return first
    }

    private fun isValid(stack: class_1799): Boolean {
        val data = stack.method_58694(class_9334.field_49628) ?: return false
        // A missing flag reads as false.
        return data.method_57461().method_68566("valid_item", false)
    }

    private fun getQuality(stack: class_1799): String? {
        val data = stack.method_58694(class_9334.field_49628) ?: return null
        // A missing or empty mc_quality counts as no quality.
        val q = data.method_57461().method_68564("mc_quality", "")
        return if (q.isNotEmpty()) q else null
    }

    override fun method_8119(): class_1865<ClassCoreUpgradeRecipe> = ModRecipes.CLASSCORE_UPGRADE_SERIALIZER

    companion object {
        /**
         * Each entry maps a class to the one directly above it and that class's letter: F to E
         * through A to S.
         */
        private val UPGRADE_MAP: Map<class_1792, Pair<class_1792, String>> = mapOf(
            ModItems.F_CLASSCORE to (ModItems.E_CLASSCORE to "E"),
            ModItems.E_CLASSCORE to (ModItems.D_CLASSCORE to "D"),
            ModItems.D_CLASSCORE to (ModItems.C_CLASSCORE to "C"),
            ModItems.C_CLASSCORE to (ModItems.B_CLASSCORE to "B"),
            ModItems.B_CLASSCORE to (ModItems.A_CLASSCORE to "A"),
            ModItems.A_CLASSCORE to (ModItems.S_CLASSCORE to "S"),
        )
    }
}
