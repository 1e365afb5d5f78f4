// Stand-in for JEI's IRecipeType: a uid "ns:path" and the recipe class, with value equality.
package mezz.jei.api.recipe.types;

import net.minecraft.class_2960;

public interface IRecipeType<T> {
    static <T> IRecipeType<T> create(String namespace, String path, Class<? extends T> recipeClass) {
        return new Type<>(class_2960.method_60655(namespace, path), recipeClass);
    }

    record Type<T>(class_2960 uid, Class<? extends T> recipeClass) implements IRecipeType<T> {
        public String toString() { return uid.toString(); }
    }
}
