// Stand-in for REI's EntryIngredient: a list of alternative entry stacks.
package me.shedaniel.rei.api.common.entry;

import java.util.List;

public interface EntryIngredient extends List<EntryStack<?>> {}
