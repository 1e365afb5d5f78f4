// Stand-in for JEI's runtime: runs the jei_mod_plugin entrypoints and records what they register and lay out.
package mezz.jei.standin;

import java.util.*;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public final class JeiHost {
    public record ItemDrawable(class_1799 stack) implements IDrawable {}

    public record Slot(RecipeIngredientRole role, int x, int y, List<Object> ingredients) implements IRecipeSlotBuilder {
        public IRecipeSlotBuilder add(class_1799 stack) { ingredients.add(stack); return this; }
        /**
         * The type argument is ignored and the items are kept as plain objects, whereas JEI
         * records each ingredient together with its type.
         */
        public <I> IRecipeSlotBuilder addIngredients(IIngredientType<I> type, List<I> list) { ingredients.addAll(list); return this; }
    }

    public record ClickArea(Class<?> screen, int x, int y, int width, int height, List<IRecipeType<?>> types) {}

    public static final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public static final Map<IRecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public static final Map<IRecipeType<?>, List<class_1935>> catalysts = new LinkedHashMap<>();
    public static final List<ClickArea> clickAreas = new ArrayList<>();
    // layouts.get(type).get(i): the slots of recipes.get(type).get(i), in the order they were added
    public static final Map<IRecipeType<?>, List<List<Slot>>> layouts = new LinkedHashMap<>();

    public static void start() {
        for (Map<?, ?> map : List.of(recipes, catalysts, layouts)) map.clear();
        categories.clear();
        clickAreas.clear();
        // createDrawableItemStack just wraps the stack in an ItemDrawable, which has nothing to
        // draw, unlike JEI's drawable that renders the item.
        IJeiHelpers helpers = () -> ItemDrawable::new;
        IRecipeCategoryRegistration categoryRegistration = new IRecipeCategoryRegistration() {
            public IJeiHelpers getJeiHelpers() { return helpers; }
            public void addRecipeCategories(IRecipeCategory<?>... added) { categories.addAll(List.of(added)); }
        };
        IRecipeRegistration recipeRegistration = new IRecipeRegistration() {
            public <T> void addRecipes(IRecipeType<T> type, List<T> added) { recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(added); }
        };
        List<IModPlugin> plugins = FabricLoader.getInstance().getEntrypoints("jei_mod_plugin", IModPlugin.class);
        plugins.forEach(p -> p.registerCategories(categoryRegistration));
        plugins.forEach(p -> p.registerRecipes(recipeRegistration));
        plugins.forEach(p -> p.registerRecipeCatalysts((type, items) -> catalysts.computeIfAbsent(type, t -> new ArrayList<>()).addAll(List.of(items))));
        plugins.forEach(p -> p.registerGuiHandlers((screen, x, y, w, h, types) -> clickAreas.add(new ClickArea(screen, x, y, w, h, List.of(types)))));
        int laidOut = 0;
        // Unlike JEI, which lays out a recipe only when it is shown, each registered recipe of
        // each category is laid out here during start.
        for (IRecipeCategory<?> category : categories) laidOut += layOut(category);
        System.out.println("JEI: " + plugins.size() + " plugin(s), recipes " + recipes.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue().size()).toList()
                + ", catalysts for " + catalysts.size() + " categories, " + clickAreas.size() + " click area(s), " + laidOut + " recipe(s) laid out");
    }

    @SuppressWarnings("unchecked")
    private static <T> int layOut(IRecipeCategory<T> category) {
        List<List<Slot>> done = layouts.computeIfAbsent(category.getRecipeType(), t -> new ArrayList<>());
        for (Object recipe : recipes.getOrDefault(category.getRecipeType(), List.of())) {
            List<Slot> slots = new ArrayList<>();
            category.setRecipe((role, x, y) -> {
                Slot slot = new Slot(role, x, y, new ArrayList<>());
                slots.add(slot);
                return slot;
            }, (T) recipe, new IFocusGroup() {});
            done.add(slots);
        }
        return done.size();
    }
}
