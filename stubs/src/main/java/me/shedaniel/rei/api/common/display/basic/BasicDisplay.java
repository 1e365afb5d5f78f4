// Stand-in for REI's BasicDisplay: keeps its input and output entries.
package me.shedaniel.rei.api.common.display.basic;

import java.util.List;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;

public abstract class BasicDisplay implements Display {
    private final List<EntryIngredient> inputEntries, outputEntries;

    public BasicDisplay(List<EntryIngredient> inputs, List<EntryIngredient> outputs) { inputEntries = inputs; outputEntries = outputs; }
    public List<EntryIngredient> getInputEntries() { return inputEntries; }
    public List<EntryIngredient> getOutputEntries() { return outputEntries; }
}
