// Stand-in for REI's runtime: runs the rei_client entrypoints and records what they register and set up.
package me.shedaniel.rei.standin;

import java.util.*;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.client.registry.screen.ScreenRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryStack;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public final class ReiHost {
    public record ClickArea(Rectangle area, Class<?> screen, List<CategoryIdentifier<?>> categories) {}

    public static final List<DisplayCategory<?>> categories = new ArrayList<>();
    public static final Map<CategoryIdentifier<?>, List<EntryStack<?>>> workstations = new LinkedHashMap<>();
    public static final List<Display> displays = new ArrayList<>();
    public static final List<ClickArea> clickAreas = new ArrayList<>();
    // widgets.get(i): what setupDisplay returned for displays.get(i)
    public static final List<List<Widget>> widgets = new ArrayList<>();

    public static void start() {
        categories.clear();
        workstations.clear();
        displays.clear();
        clickAreas.clear();
        widgets.clear();
        CategoryRegistry categoryRegistry = new CategoryRegistry() {
            public void add(DisplayCategory<?>... added) { categories.addAll(List.of(added)); }

            public void addWorkstations(CategoryIdentifier<?> category, EntryStack<?>... stations) {
                workstations.computeIfAbsent(category, c -> new ArrayList<>()).addAll(List.of(stations));
            }
        };
        ScreenRegistry screenRegistry = new ScreenRegistry() {
            public <C extends class_1703, T extends class_465<C>> void registerContainerClickArea(Rectangle area, Class<? extends T> screen, CategoryIdentifier<?>... ids) {
                clickAreas.add(new ClickArea(area, screen, List.of(ids)));
            }
        };
        List<REIClientPlugin> plugins = FabricLoader.getInstance().getEntrypoints("rei_client", REIClientPlugin.class);
        plugins.forEach(p -> p.registerCategories(categoryRegistry));
        plugins.forEach(p -> p.registerDisplays(displays::add));
        plugins.forEach(p -> p.registerScreens(screenRegistry));
        for (Display display : displays) {
            // Unlike REI, which builds a display's widgets only when that display is shown, each
            // display is set up here during start, and a display whose category identifier matches
            // no registered category makes orElseThrow fail.
            widgets.add(setUp(categories.stream().filter(c -> c.getCategoryIdentifier().equals(display.getCategoryIdentifier())).findFirst().orElseThrow(), display));
        }
        System.out.println("REI: " + plugins.size() + " plugin(s), " + categories.size() + " categories, workstations for " + workstations.size() + ", "
                + displays.size() + " display(s), " + clickAreas.size() + " click area(s), " + widgets.stream().mapToInt(List::size).sum() + " widget(s)");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Display> List<Widget> setUp(DisplayCategory<T> category, Display display) {
        T typed = (T) display;
        return category.setupDisplay(typed, new Rectangle(0, 0, category.getDisplayWidth(typed), category.getDisplayHeight()));
    }
}
