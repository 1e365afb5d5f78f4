// Stand-in for Minecraft's ButtonWidget: a pressable button with a builder and a press action.
package net.minecraft;

public class class_4185 extends class_4264 {
    private final class_4241 action;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 action) { super(x, y, width, height, message); this.action = action; }
    public static class_7840 method_46430(class_2561 message, class_4241 action) { return new class_7840(message, action); }
    public void method_25306(class_11907 input) { action.onPress(this); }

    protected void method_75752(class_332 context, int mouseX, int mouseY, float delta) {
        // Only hover picks the highlighted sprite in this stub, whereas Minecraft also highlights
        // a focused button.
        String sprite = !field_22763 ? "widget/button_disabled" : method_49606() ? "widget/button_highlighted" : "widget/button";
        context.method_25290(class_10799.field_56883, class_2960.method_12829(sprite), method_46426(), method_46427(), 0, 0, getWidth(), getHeight(), getWidth(), getHeight());
    }

    protected void method_47399(class_6382 builder) { method_37021(builder); }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 action;
        private int x, y, width = 150, height = 20;

        public class_7840(class_2561 message, class_4241 action) { this.message = message; this.action = action; }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() { return new class_4185(x, y, width, height, message, action); }
    }
}
