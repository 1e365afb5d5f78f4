// Stand-in for REI's REIClientPlugin: only what monster-core uses.
package me.shedaniel.rei.api.client.plugins;

import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.client.registry.screen.ScreenRegistry;

public interface REIClientPlugin {
    default void registerCategories(CategoryRegistry registry) {}
    default void registerDisplays(DisplayRegistry registry) {}
    default void registerScreens(ScreenRegistry registry) {}
}
