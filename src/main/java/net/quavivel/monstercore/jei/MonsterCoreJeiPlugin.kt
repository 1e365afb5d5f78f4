/*
 * Registers this mod's recipe display with JEI. It adds three categories, the recipes shown in
 * them, the stations for each category, and a click area on FusionFurnaceScreen. Recipes are built
 * from ClassCoreDisplayHelper's ordered CLASS_ITEMS list at DEFAULT_QUALITY, so each upgrade and
 * each downgrade links neighbouring entries. Each category's RECIPE_TYPE ties its recipes,
 * stations and click area to the category registered in registerCategories.
 */
package net.quavivel.monstercore.jei

import mezz.jei.api.IModPlugin
import mezz.jei.api.JeiPlugin
import mezz.jei.api.registration.IGuiHandlerRegistration
import mezz.jei.api.registration.IRecipeCatalystRegistration
import mezz.jei.api.registration.IRecipeCategoryRegistration
import mezz.jei.api.registration.IRecipeRegistration
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.quavivel.monstercore.block.ModBlocks
import net.quavivel.monstercore.compat.ClassCoreDisplayHelper
import net.quavivel.monstercore.item.ModItems
import net.quavivel.monstercore.screen.FusionFurnaceScreen
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2960

@JeiPlugin
@Environment(EnvType.CLIENT)
class MonsterCoreJeiPlugin : IModPlugin {
    override fun getPluginUid(): class_2960 {
        // JEI identifies the plugin by this id, so it has to stay unique and stable.
        return class_2960.method_60655("monster-core", "jei")
    }

    override fun registerCategories(registration: IRecipeCategoryRegistration) {
        val guiHelper = registration.jeiHelpers.guiHelper
        registration.addRecipeCategories(
            ClassCoreUpgradeCategory(guiHelper),
            ClassCoreDowngradeCategory(guiHelper),
            FusionFurnaceCategory(guiHelper)
        )
    }

    override fun registerRecipes(registration: IRecipeRegistration) {
        val quality = ClassCoreDisplayHelper.DEFAULT_QUALITY
        val items = ClassCoreDisplayHelper.CLASS_ITEMS

        val upgradeRecipes = mutableListOf<ClassCoreUpgradeJeiRecipe>()
        // Pairs each entry with the next one: with four items, i runs from 0 to 2 and yields three
        // upgrades, and a list of zero or one item yields none.
        for (i in 0 until items.lastIndex) {
            val (fromLetter, fromItem) = items[i]
            val (toLetter, toItem) = items[i + 1]
            val input = ClassCoreDisplayHelper.buildStack(fromItem, fromLetter, quality)
            val output = ClassCoreDisplayHelper.buildStack(toItem, toLetter, quality)
            upgradeRecipes.add(ClassCoreUpgradeJeiRecipe(input, output))
        }

        val downgradeRecipes = mutableListOf<ClassCoreDowngradeJeiRecipe>()
        // Walks the same neighbours in reverse, from the last entry down to index 1, so every
        // upgrade has a matching downgrade.
        for (i in items.lastIndex downTo 1) {
            val (fromLetter, fromItem) = items[i]
            val (toLetter, toItem) = items[i - 1]
            val input = ClassCoreDisplayHelper.buildStack(fromItem, fromLetter, quality)
            // Only the downgrade output passes 9 as an extra buildStack argument; the inputs and
            // all upgrade stacks use the three-argument form.
            val output = ClassCoreDisplayHelper.buildStack(toItem, toLetter, quality, 9)
            downgradeRecipes.add(ClassCoreDowngradeJeiRecipe(input, output))
        }

        // toMutableList copies the helper's stacks, so appending the two raw shards here does not
        // change the helper's own list.
        val fusionOutputs = ClassCoreDisplayHelper.stacksForQuality(quality).toMutableList()
        fusionOutputs.add(class_1799(ModItems.RAW_CLASSCORE_SHARD, 2))
        val fusionRecipe = FusionFurnaceJeiRecipe(
            input = class_1799(ModItems.RAW_CLASSCORE),
            fuels = listOf(
                class_1799(ModItems.COPPER_COAL),
                class_1799(ModBlocks.COPPER_COAL_BLOCK.method_8389())
            ),
            outputs = fusionOutputs
        )

        registration.addRecipes(ClassCoreUpgradeCategory.RECIPE_TYPE, upgradeRecipes)
        registration.addRecipes(ClassCoreDowngradeCategory.RECIPE_TYPE, downgradeRecipes)
        registration.addRecipes(FusionFurnaceCategory.RECIPE_TYPE, listOf(fusionRecipe))
    }

    override fun registerRecipeCatalysts(registration: IRecipeCatalystRegistration) {
        // Both class core categories share class_1802.field_8465 as their station.
        registration.addCraftingStation(ClassCoreUpgradeCategory.RECIPE_TYPE, class_1802.field_8465)
        registration.addCraftingStation(ClassCoreDowngradeCategory.RECIPE_TYPE, class_1802.field_8465)
        registration.addCraftingStation(
            FusionFurnaceCategory.RECIPE_TYPE,
            ModBlocks.FUSION_FURNACE.method_8389()
        )
    }

    override fun registerGuiHandlers(registration: IGuiHandlerRegistration) {
        // Clicking the 24 by 16 region at x 79, y 34 of FusionFurnaceScreen opens the Fusion
        // Furnace category.
        registration.addRecipeClickArea(
            FusionFurnaceScreen::class.java,
            79,
            34,
            24,
            16,
            FusionFurnaceCategory.RECIPE_TYPE
        )
    }
}
