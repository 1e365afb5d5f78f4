// Stand-in for Minecraft's LootPoolEntry: adds stacks to the drops when chosen.
package net.minecraft;

import java.util.List;

public abstract class class_79 {
    abstract void generate(List<class_1799> drops);

    public abstract static class class_80<T> {
        abstract class_79 build();
    }
}
