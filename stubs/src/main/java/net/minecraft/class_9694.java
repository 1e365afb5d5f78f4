// Stand-in for Minecraft's CraftingRecipeInput: the stacks of a crafting grid.
package net.minecraft;

import java.util.List;

public class class_9694 {
    private final List<class_1799> stacks;

    private class_9694(List<class_1799> stacks) { this.stacks = stacks; }
    /**
     * Width and height are dropped, unlike Minecraft, whose input keeps them.
     */
    public static class_9694 create(int width, int height, List<class_1799> stacks) { return new class_9694(List.copyOf(stacks)); }
    public List<class_1799> method_59989() { return stacks; }
    public int method_59990() { return (int) stacks.stream().filter(stack -> !stack.method_7960()).count(); }
}
