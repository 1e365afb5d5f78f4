// Stand-in for REI's ScreenRegistry: only what monster-core uses.
package me.shedaniel.rei.api.client.registry.screen;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import net.minecraft.*;

public interface ScreenRegistry {
    <C extends class_1703, T extends class_465<C>> void registerContainerClickArea(Rectangle area, Class<? extends T> screen, CategoryIdentifier<?>... categories);
}
