// Stand-in for Minecraft's GenericContainerScreen: the chest screen over a generic container handler.
package net.minecraft;

public class class_476 extends class_465<class_1707> {
    public class_476(class_1707 handler, class_1661 inventory, class_2561 title) { super(handler, inventory, title); }
    /**
     * Draws nothing here; Minecraft draws the chest texture.
     */
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {}
}
