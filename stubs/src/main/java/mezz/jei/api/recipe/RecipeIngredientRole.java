// Stand-in for JEI's RecipeIngredientRole: only what monster-core uses.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole { INPUT, OUTPUT }
