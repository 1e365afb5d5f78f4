// Stand-in for JEI's IGuiHandlerRegistration: only what monster-core uses.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.types.IRecipeType;
import net.minecraft.class_465;

public interface IGuiHandlerRegistration {
    void addRecipeClickArea(Class<? extends class_465<?>> screen, int x, int y, int width, int height, IRecipeType<?>... types);
}
