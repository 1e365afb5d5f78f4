/*
 * Shows class core downgrade recipes in JEI as one input slot feeding one output slot, in a 116 by
 * 40 area. JEI reads the type, title, icon and size from the getters. It then calls setRecipe for
 * each ClassCoreDowngradeJeiRecipe to place its two slots. RECIPE_TYPE in the companion object
 * links recipes to this category.
 */
package net.quavivel.monstercore.jei

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder
import mezz.jei.api.gui.drawable.IDrawable
import mezz.jei.api.helpers.IGuiHelper
import mezz.jei.api.recipe.IFocusGroup
import mezz.jei.api.recipe.RecipeIngredientRole
import mezz.jei.api.recipe.category.IRecipeCategory
import mezz.jei.api.recipe.types.IRecipeType
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.quavivel.monstercore.item.ModItems
import net.minecraft.class_1799
import net.minecraft.class_2561

@Environment(EnvType.CLIENT)
internal class ClassCoreDowngradeCategory(guiHelper: IGuiHelper) : IRecipeCategory<ClassCoreDowngradeJeiRecipe> {
    /**
     * The icon is built once per category instance, from an F tier core.
     */
    private val icon: IDrawable = guiHelper.createDrawableItemStack(class_1799(ModItems.F_CLASSCORE))

    override fun getRecipeType(): IRecipeType<ClassCoreDowngradeJeiRecipe> = RECIPE_TYPE
    /**
     * The key has a rei prefix even though the category is for JEI. The language file needs this
     * exact key, or the raw key is shown.
     */
    override fun getTitle(): class_2561 = class_2561.method_43471("rei.monster-core.category.classcore_downgrade")
    override fun getIcon(): IDrawable = icon
    override fun getWidth(): Int = 116
    override fun getHeight(): Int = 40

    override fun setRecipe(builder: IRecipeLayoutBuilder, recipe: ClassCoreDowngradeJeiRecipe, focuses: IFocusGroup) {
        val startX = 9
        val startY = 10
        builder.addSlot(RecipeIngredientRole.INPUT, startX, startY).add(recipe.input)
        // The output sits 52 pixels right of the input, at x 61. Both slots share y 10, which
        // places an 18 pixel slot in the 40 pixel height with 10 pixels above and 12 below.
        builder.addSlot(RecipeIngredientRole.OUTPUT, startX + 52, startY).add(recipe.output)
    }

    @Environment(EnvType.CLIENT)
    companion object {
        /**
         * The namespace and path form the type id. It must stay distinct from the other
         * categories, which use classcore_upgrade and fusion_furnace.
         */
        val RECIPE_TYPE: IRecipeType<ClassCoreDowngradeJeiRecipe> = IRecipeType.create(
            "monster-core",
            "classcore_downgrade",
            ClassCoreDowngradeJeiRecipe::class.java,
        )
    }
}
