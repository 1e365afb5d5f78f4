// Stand-in for REI's Widget: records its kind and bounds.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Rectangle;

public abstract class Widget {
    public final String kind;
    public final Rectangle bounds;

    protected Widget(String kind, Rectangle bounds) { this.kind = kind; this.bounds = bounds; }
}
