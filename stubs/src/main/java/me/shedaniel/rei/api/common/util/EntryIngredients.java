// Stand-in for REI's EntryIngredients: only what monster-core uses.
package me.shedaniel.rei.api.common.util;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;
import net.minecraft.class_1799;

public final class EntryIngredients {
    public static EntryIngredient ofItemStacks(Collection<class_1799> stacks) {
        return new Ingredient(stacks.stream().<EntryStack<?>>map(EntryStacks::of).toList());
    }

    private static final class Ingredient extends AbstractList<EntryStack<?>> implements EntryIngredient {
        private final List<EntryStack<?>> stacks;

        Ingredient(List<EntryStack<?>> stacks) {
            this.stacks = stacks;
        }

        public EntryStack<?> get(int index) {
            return stacks.get(index);
        }

        public int size() {
            return stacks.size();
        }
    }
}
