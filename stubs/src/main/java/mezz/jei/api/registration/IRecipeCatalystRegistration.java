// Stand-in for JEI's IRecipeCatalystRegistration: only what monster-core uses.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.types.IRecipeType;
import net.minecraft.class_1935;

public interface IRecipeCatalystRegistration {
    void addCraftingStation(IRecipeType<?> type, class_1935... items);
}
