/*
 * Shows class core upgrade recipes in JEI as nine identical inputs in a 3x3 grid feeding one
 * output, in a 116 by 58 area. JEI uses the getters for type, title, icon and size, then calls
 * setRecipe to lay out each ClassCoreUpgradeJeiRecipe. RECIPE_TYPE in the companion object is the
 * key that links recipes to this category.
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
internal class ClassCoreUpgradeCategory(guiHelper: IGuiHelper) : IRecipeCategory<ClassCoreUpgradeJeiRecipe> {
    /**
     * An E tier core serves as the icon, built once when the category is created.
     */
    private val icon: IDrawable = guiHelper.createDrawableItemStack(class_1799(ModItems.E_CLASSCORE))

    override fun getRecipeType(): IRecipeType<ClassCoreUpgradeJeiRecipe> = RECIPE_TYPE
    override fun getTitle(): class_2561 = class_2561.method_43471("rei.monster-core.category.classcore_upgrade")
    override fun getIcon(): IDrawable = icon
    override fun getWidth(): Int = 116
    /**
     * 58 fits three 18 pixel rows that start at y 1 and end at y 55.
     */
    override fun getHeight(): Int = 58

    override fun setRecipe(builder: IRecipeLayoutBuilder, recipe: ClassCoreUpgradeJeiRecipe, focuses: IFocusGroup) {
        val startX = 1
        val startY = 1
        // 3x3 grid, each slot holding its own copy of the input
        for (row in 0 until 3) {
            for (col in 0 until 3) {
                // Slots step 18 pixels, so the grid spans x 1 to 55 and y 1 to 55. For example,
                // row 2, col 1 puts its slot at x 19, y 37.
                builder.addSlot(RecipeIngredientRole.INPUT, startX + col * 18, startY + row * 18)
                    .add(recipe.input.method_7972())
            }
        }
        // The output at x 79, y 19 sits level with the middle row, 24 pixels past the grid's right
        // edge at 55.
        builder.addSlot(RecipeIngredientRole.OUTPUT, startX + 78, startY + 18).add(recipe.output)
    }

    @Environment(EnvType.CLIENT)
    companion object {
        val RECIPE_TYPE: IRecipeType<ClassCoreUpgradeJeiRecipe> = IRecipeType.create(
            "monster-core",
            "classcore_upgrade",
            ClassCoreUpgradeJeiRecipe::class.java,
        )
    }
}
