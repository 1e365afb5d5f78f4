// Stand-in for JEI's IRecipeSlotBuilder: only what monster-core uses.
package mezz.jei.api.gui.builder;

import java.util.List;
import mezz.jei.api.ingredients.IIngredientType;
import net.minecraft.class_1799;

public interface IRecipeSlotBuilder {
    IRecipeSlotBuilder add(class_1799 stack);

    <I> IRecipeSlotBuilder addIngredients(IIngredientType<I> type, List<I> ingredients);
}
