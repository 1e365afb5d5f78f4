// Stand-in for REI's Widgets factory: only what monster-core uses, with REI's widget sizes.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;

/**
 * These widgets keep only a kind and bounds and draw nothing, unlike REI's, which render.
 */
public final class Widgets {
    public static Widget createRecipeBase(Rectangle bounds) {
        return new Widget("recipe base", bounds) {};
    }

    public static Slot createSlot(Point point) {
        return new Slot(new Rectangle(point.x - 1, point.y - 1, 18, 18)) {};
    }

    public static Widget createBurningFire(Point point) {
        return new Widget("burning fire", new Rectangle(point.x, point.y, 14, 14)) {};
    }

    public static Widget createArrow(Point point) {
        return new Widget("arrow", new Rectangle(point.x, point.y, 24, 17)) {};
    }
}
