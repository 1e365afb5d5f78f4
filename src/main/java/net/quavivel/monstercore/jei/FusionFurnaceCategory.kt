/*
 * Shows fusion furnace recipes in JEI with three slots: one input, one slot that rotates through
 * the accepted fuels, and one that rotates through the possible outputs. JEI reads the getters for
 * the category's title, icon and 116 by 58 size. It calls setRecipe for each
 * FusionFurnaceJeiRecipe. RECIPE_TYPE in the companion object links those recipes to this
 * category.
 */
package net.quavivel.monstercore.jei

import mezz.jei.api.constants.VanillaTypes
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder
import mezz.jei.api.gui.drawable.IDrawable
import mezz.jei.api.helpers.IGuiHelper
import mezz.jei.api.recipe.IFocusGroup
import mezz.jei.api.recipe.RecipeIngredientRole
import mezz.jei.api.recipe.category.IRecipeCategory
import mezz.jei.api.recipe.types.IRecipeType
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.quavivel.monstercore.block.ModBlocks
import net.minecraft.class_1799
import net.minecraft.class_2561

@Environment(EnvType.CLIENT)
internal class FusionFurnaceCategory(guiHelper: IGuiHelper) : IRecipeCategory<FusionFurnaceJeiRecipe> {
    /**
     * The furnace block itself is the icon, wrapped in a stack because the helper takes stacks.
     */
    private val icon: IDrawable = guiHelper.createDrawableItemStack(class_1799(ModBlocks.FUSION_FURNACE))

    override fun getRecipeType(): IRecipeType<FusionFurnaceJeiRecipe> = RECIPE_TYPE
    override fun getTitle(): class_2561 = class_2561.method_43471("rei.monster-core.category.fusion_furnace")
    override fun getIcon(): IDrawable = icon
    override fun getWidth(): Int = 116
    override fun getHeight(): Int = 58

    override fun setRecipe(builder: IRecipeLayoutBuilder, recipe: FusionFurnaceJeiRecipe, focuses: IFocusGroup) {
        val startX = 1
        val startY = 1
        builder.addSlot(RecipeIngredientRole.INPUT, startX, startY).add(recipe.input)
        // The fuel slot sits 36 pixels below the input, at y 37, which leaves the middle row
        // empty. Each stack in fuels becomes one option shown in this single slot.
        builder.addSlot(RecipeIngredientRole.INPUT, startX, startY + 36)
            .addIngredients(VanillaTypes.ITEM_STACK, recipe.fuels)
        // At x 61, y 19, the output sits midway between the input row at y 1 and the fuel row at y
        // 37.
        builder.addSlot(RecipeIngredientRole.OUTPUT, startX + 60, startY + 18)
            .addIngredients(VanillaTypes.ITEM_STACK, recipe.outputs)
    }

    @Environment(EnvType.CLIENT)
    companion object {
        /**
         * The fusion_furnace path keeps this type id distinct from the two class core categories.
         */
        val RECIPE_TYPE: IRecipeType<FusionFurnaceJeiRecipe> = IRecipeType.create(
            "monster-core",
            "fusion_furnace",
            FusionFurnaceJeiRecipe::class.java,
        )
    }
}
