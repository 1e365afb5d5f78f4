// Stand-in for Minecraft's PressableWidget: a widget drawn as icon then label, pressed by a click.
package net.minecraft;

public abstract class class_4264 extends class_339 {
    /**
     * Labels use this one font instance, whereas Minecraft's widget draws with the client's text
     * renderer.
     */
    private static final class_327 LABEL_FONT = new class_327();

    public class_4264(int x, int y, int width, int height, class_2561 message) { super(x, y, width, height, message); }
    public abstract void method_25306(class_11907 input);
    protected abstract void method_75752(class_332 context, int mouseX, int mouseY, float delta);

    protected void method_75793(class_12225 drawer) {
        drawer.text(getMessage(), method_46426() + getWidth() / 2, method_46427() + (getHeight() - 8) / 2);
    }

    protected void drawWidget(class_332 context, int mouseX, int mouseY, float delta) {
        method_75752(context, mouseX, mouseY, delta);
        int color = field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0;
        method_75793((text, centerX, y) -> context.method_27534(LABEL_FONT, text, centerX, y, color));
    }

    public void press() { method_25306(new class_11907() {}); }
}
