// Stand-in for REI's EntryIngredients: only what monster-core uses.
package me.shedaniel.rei.api.common.util;

import java.util.*;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;
import net.minecraft.class_1799;

public final class EntryIngredients {
    public static EntryIngredient ofItemStacks(Collection<class_1799> stacks) {
        List<EntryStack<?>> entries = stacks.stream().<EntryStack<?>>map(EntryStacks::of).toList();
        class Ingredient extends AbstractList<EntryStack<?>> implements EntryIngredient {
            public EntryStack<?> get(int index) { return entries.get(index); }
            public int size() { return entries.size(); }
        }
        return new Ingredient();
    }
}
