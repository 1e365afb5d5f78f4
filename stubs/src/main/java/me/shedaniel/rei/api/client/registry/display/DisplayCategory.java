// Stand-in for REI's DisplayCategory: only what monster-core uses, with REI's defaults.
package me.shedaniel.rei.api.client.registry.display;

import java.util.List;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.gui.widgets.Widgets;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import net.minecraft.class_2561;

public interface DisplayCategory<T extends Display> {
    CategoryIdentifier<? extends T> getCategoryIdentifier();

    class_2561 getTitle();

    Renderer getIcon();

    default List<Widget> setupDisplay(T display, Rectangle bounds) { return List.of(Widgets.createRecipeBase(bounds)); }
    default int getDisplayWidth(T display) { return 150; }
    default int getDisplayHeight() { return 66; }
}
