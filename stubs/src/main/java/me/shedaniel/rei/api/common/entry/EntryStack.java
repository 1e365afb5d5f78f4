// Stand-in for REI's EntryStack: holds one value (here an item stack).
package me.shedaniel.rei.api.common.entry;

import me.shedaniel.rei.api.client.gui.Renderer;

public interface EntryStack<T> extends Renderer {
    T getValue();
}
