// Stand-in for Minecraft's BlockItem: an item that places its block.
package net.minecraft;

import java.util.*;

public class class_1747 extends class_1792 {
    static final Map<class_2248, class_1792> BY_BLOCK = new HashMap<>();

    public class_1747(class_2248 block, class_1792.class_1793 settings) { super(settings); BY_BLOCK.put(block, this); }
}
