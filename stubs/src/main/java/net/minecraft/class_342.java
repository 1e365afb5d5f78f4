// Stand-in for Minecraft's TextFieldWidget: an editable line of text with a maximum length.
package net.minecraft;

public class class_342 extends class_339 {
    private static final class_2960 FIELD = class_2960.method_12829("widget/text_field");
    private final class_327 renderer;
    private String text = "";
    private int maxLength = 32;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) { super(x, y, width, height, message); this.renderer = renderer; }
    public void method_1880(int maxLength) { this.maxLength = maxLength; method_1852(text); }
    public String method_1882() { return text; }
    public void method_1852(String text) { this.text = text.length() > maxLength ? text.substring(0, maxLength) : text; }

    /**
     * Draws only the frame and the whole text, with no cursor or selection as Minecraft's field
     * draws.
     */
    protected void drawWidget(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25290(class_10799.field_56883, FIELD, method_46426(), method_46427(), 0, 0, getWidth(), getHeight(), getWidth(), getHeight());
        context.method_51439(renderer, class_2561.method_43470(text), method_46426() + 4, method_46427() + (getHeight() - 8) / 2, field_22763 ? 0xFFE0E0E0 : 0xFF707070, true);
    }

    protected void method_47399(class_6382 builder) { builder.put("title", class_2561.method_43469("gui.narrate.editBox", getMessage(), text)); }
}
