// Stand-in for Minecraft's Screen: size, client, title, children added at init, rendering and closing.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public abstract class class_437 {
    public int field_22789, field_22790;
    protected class_310 field_22787;
    protected class_327 field_22793;
    protected final class_2561 field_22785;
    private final List<Object> children = new ArrayList<>();

    protected class_437(class_2561 title) { this.field_22785 = title; }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.textRenderer;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
        for (ScreenEvents.AfterInit listener : ScreenEvents.AFTER_INIT.listeners()) listener.afterInit(client, this, width, height);
    }

    protected void method_25426() {}

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (Object child : children) if (child instanceof class_4068 drawable) drawable.method_25394(context, mouseX, mouseY, delta);
    }

    // A frame as the game draws it: the background, with its blur, before the screen itself.
    public final void renderWithTooltip(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        method_25394(context, mouseX, mouseY, delta);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) { context.applyBlur(); method_52752(context); }
    public void method_52752(class_332 context) { context.method_25294(0, 0, field_22789, field_22790, 0xC0101010); }
    public void method_25419() { field_22787.method_1507(null); }
    /**
     * Always false in this stub, whereas Minecraft's screen passes the scroll to the element under
     * the pointer.
     */
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) { return false; }
    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) { children.add(child); return child; }
    public List<Object> children() { return children; }

    public boolean click(double x, double y) {
        for (Object child : children) {
            if (child instanceof class_339 widget && widget.field_22764 && widget.field_22763 && widget.contains(x, y)) {
                if (widget instanceof class_4264 pressable) pressable.press();
                return true;
            }
        }
        return false;
    }
}
