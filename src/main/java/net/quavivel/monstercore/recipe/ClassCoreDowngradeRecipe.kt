/*
 * Special crafting recipe that breaks one class core into nine cores of the next lower class.
 * getInputStack does all of the matching and also hands craft its stack. craft then looks up the
 * lower item in DOWNGRADE_MAP, rereads the quality, and writes quality, class letter and a valid
 * flag into the result's class_9334.field_49628 data. Any failed lookup yields the empty stack
 * field_8037.
 */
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

class ClassCoreDowngradeRecipe(category: class_7710) : class_1852(category) {

    fun matches(input: class_9694, world: class_1937): Boolean {
        return matchesInput(input)
    }

    fun craft(input: class_9694, registries: class_7225.class_7874): class_1799 {
        val inputStack = getInputStack(input) ?: return class_1799.field_8037
        val resultItem = DOWNGRADE_MAP[inputStack.method_7909()] ?: return class_1799.field_8037
        val quality = getQuality(inputStack) ?: return class_1799.field_8037
        // The letter comes from the result item, so it names the lower class; an S core yields A
        // cores tagged "A".
        val classLetter = getClassLetter(resultItem) ?: return class_1799.field_8037

        // One core breaks down into nine cores of the next lower class, keeping its quality
        val result = class_1799(resultItem, 9)
        class_9279.method_57452(class_9334.field_49628, result) { nbt ->
            nbt.method_10582("mc_quality", quality)
            nbt.method_10582("mc_class", classLetter)
            nbt.method_10556("valid_item", true)
        }
        return result
    }

    /**
     * The game-facing overrides just delegate to the public matches and craft.
     */
    override fun method_8115(input: class_9694, world: class_1937): Boolean = matches(input, world)

    override fun method_8116(input: class_9694, registries: class_7225.class_7874): class_1799 = craft(input, registries)

    private fun matchesInput(input: class_9694): Boolean {
        return getInputStack(input) != null
    }

    private fun getInputStack(input: class_9694): class_1799? {
        // Exactly one input is required as counted by method_59990, and the loop below also
        // rejects a second stack.
        if (input.method_59990() != 1) return null
        var found: class_1799? = null
        for (stack in input.method_59989()) {
            if (stack.method_7960()) continue
            if (found != null) return null
            // F cores have no entry here, so they never match and cannot be broken down further.
            if (!DOWNGRADE_MAP.containsKey(stack.method_7909())) return null
            getQuality(stack) ?: return null
            found = stack
        }
        return found
    }

    private fun getQuality(stack: class_1799): String? {
        val data = stack.method_58694(class_9334.field_49628) ?: return null
        val nbt = data.method_57461()
        if (!nbt.method_10545("mc_quality")) return null
        // A missing key and an empty string both count as no quality, so the recipe does not
        // match.
        val q = nbt.method_68564("mc_quality", "")
        return if (q.isNotEmpty()) q else null
    }

    private fun getClassLetter(item: class_1792): String? = when (item) {
        ModItems.F_CLASSCORE -> "F"
        ModItems.E_CLASSCORE -> "E"
        ModItems.D_CLASSCORE -> "D"
        ModItems.C_CLASSCORE -> "C"
        ModItems.B_CLASSCORE -> "B"
        ModItems.A_CLASSCORE -> "A"
        ModItems.S_CLASSCORE -> "S"
        else -> null
    }

    override fun method_8119(): class_1865<ClassCoreDowngradeRecipe> = ModRecipes.CLASSCORE_DOWNGRADE_SERIALIZER

    companion object {
        /**
         * Each core maps to the class one step below it, from S to A down to E to F.
         */
        private val DOWNGRADE_MAP: Map<class_1792, class_1792> = mapOf(
            ModItems.S_CLASSCORE to ModItems.A_CLASSCORE,
            ModItems.A_CLASSCORE to ModItems.B_CLASSCORE,
            ModItems.B_CLASSCORE to ModItems.C_CLASSCORE,
            ModItems.C_CLASSCORE to ModItems.D_CLASSCORE,
            ModItems.D_CLASSCORE to ModItems.E_CLASSCORE,
            ModItems.E_CLASSCORE to ModItems.F_CLASSCORE,
        )
    }
}
