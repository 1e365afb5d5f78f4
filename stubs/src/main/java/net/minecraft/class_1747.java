// Stand-in for Minecraft's BlockItem: an item that places its block.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1747 extends class_1792 {
    static final Map<class_2248, class_1792> BY_BLOCK = new HashMap<>();
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public class_2248 getBlock() { return block; }
}
