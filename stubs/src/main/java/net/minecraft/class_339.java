// Stand-in for Minecraft's ClickableWidget: position, size, visibility, hover, message, tooltip and narration.
package net.minecraft;

import java.util.List;

public abstract class class_339 implements class_364, class_4068, class_6379 {
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    private int x, y;
    /**
     * Width and height cannot change after construction in this stub, while Minecraft's widget can
     * be resized.
     */
    private final int width, height;
    private class_2561 message;
    private class_7919 tooltip;
    private boolean hovered;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426() { return x; }
    public int method_46427() { return y; }
    public void method_46421(int x) { this.x = x; }
    public void method_46419(int y) { this.y = y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public boolean method_49606() { return hovered; }
    public void method_47400(class_7919 tooltip) { this.tooltip = tooltip; }
    public class_7919 getTooltip() { return tooltip; }
    public void method_25355(class_2561 message) { this.message = message; }
    public class_2561 getMessage() { return message; }
    public boolean contains(double mouseX, double mouseY) { return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height; }

    public final void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!field_22764) return;
        hovered = contains(mouseX, mouseY);
        drawWidget(context, mouseX, mouseY, delta);
        if (hovered && tooltip != null) context.tooltip(List.of(tooltip.getText()), mouseX, mouseY);
    }

    protected abstract void drawWidget(class_332 context, int mouseX, int mouseY, float delta);

    protected void method_37021(class_6382 builder) {
        builder.put("title", class_2561.method_43469("gui.narrate.button", message));
        // The usage part always uses the hovered key here, whereas Minecraft switches to the
        // focused key when the widget has focus.
        if (field_22763) builder.put("usage", class_2561.method_43471("narration.button.usage.hovered"));
    }

    protected abstract void method_47399(class_6382 builder);
}
