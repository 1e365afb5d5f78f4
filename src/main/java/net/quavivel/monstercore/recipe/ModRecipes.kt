/*
 * Registers the serializers of the two special crafting recipes, each built from a constructor
 * that takes only a category. The registrations run when the object is first loaded; register only
 * logs, but calling it is what triggers that load.
 */
package net.quavivel.monstercore.recipe

import net.quavivel.monstercore.MonsterCore
import net.minecraft.class_1852
import net.minecraft.class_1865
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_7923

object ModRecipes {
    /**
     * The ids match the recipe types written by ModJsonProvider, so the recipe files find their
     * serializers.
     */
    val CLASSCORE_DOWNGRADE_SERIALIZER: class_1865<ClassCoreDowngradeRecipe> = class_2378.method_10230(
        class_7923.field_41189,
        class_2960.method_60655("monster-core", "classcore_downgrade"),
        class_1852.class_1866(::ClassCoreDowngradeRecipe)
    )

    /**
     * ClassCoreUpgradeRecipe.method_8119 hands out this instance.
     */
    val CLASSCORE_UPGRADE_SERIALIZER: class_1865<ClassCoreUpgradeRecipe> = class_2378.method_10230(
        class_7923.field_41189,
        class_2960.method_60655("monster-core", "classcore_upgrade"),
        class_1852.class_1866(::ClassCoreUpgradeRecipe)
    )

    fun register() {
        MonsterCore.logger.info("Registering Recipes for monster-core")
    }
}
