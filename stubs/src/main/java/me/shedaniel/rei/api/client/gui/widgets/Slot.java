// Stand-in for REI's Slot widget: records its entries and its input/output mark.
package me.shedaniel.rei.api.client.gui.widgets;

import java.util.*;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.common.entry.EntryStack;

public abstract class Slot extends Widget {
    public final List<EntryStack<?>> stacks = new ArrayList<>();
    public String mark = "none";

    protected Slot(Rectangle bounds) { super("slot", bounds); }
    public Slot entries(Collection<? extends EntryStack<?>> entries) { stacks.addAll(entries); return this; }
    public Slot markInput() { mark = "input"; return this; }
    public Slot markOutput() { mark = "output"; return this; }
}
