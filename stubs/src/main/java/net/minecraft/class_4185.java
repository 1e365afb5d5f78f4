// Stand-in for Minecraft's ButtonWidget: a pressable button with a builder and a press action.
package net.minecraft;

public class class_4185 extends class_4264 {
    private static final class_2960 BUTTON = class_2960.method_60655("minecraft", "widget/button");
    private static final class_2960 BUTTON_DISABLED = class_2960.method_60655("minecraft", "widget/button_disabled");
    private static final class_2960 BUTTON_HIGHLIGHTED = class_2960.method_60655("minecraft", "widget/button_highlighted");

    private final class_4241 action;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 action) {
        super(x, y, width, height, message);
        this.action = action;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 action) {
        return new class_7840(message, action);
    }

    @Override
    public void method_25306(class_11907 input) {
        action.onPress(this);
    }

    @Override
    protected void method_75752(class_332 context, int mouseX, int mouseY, float delta) {
        class_2960 sprite = !field_22763 ? BUTTON_DISABLED : method_49606() ? BUTTON_HIGHLIGHTED : BUTTON;
        context.method_25290(class_10799.field_56883, sprite, method_46426(), method_46427(), 0, 0, getWidth(), getHeight(),
                getWidth(), getHeight());
    }

    @Override
    protected void method_47399(class_6382 builder) {
        method_37021(builder);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 action;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        public class_7840(class_2561 message, class_4241 action) {
            this.message = message;
            this.action = action;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, action);
        }
    }
}
