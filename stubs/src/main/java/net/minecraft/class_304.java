// Stand-in for Minecraft's KeyBinding: a key that queues its presses until read.
package net.minecraft;

import java.util.*;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();

    private final class_3675.class_307 type;
    private final int code;
    private int timesPressed;

    /**
     * Ignores the translation key and category, which Minecraft's key binding keeps for its
     * options and controls list.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.type = type;
        this.code = code;
        ALL.add(this);
    }

    public boolean method_1436() { if (timesPressed == 0) return false; timesPressed--; return true; }
    public void press() { timesPressed++; }

    public static void keyDown(int code) {
        for (class_304 binding : ALL) if (binding.type == class_3675.class_307.field_1668 && binding.code == code) binding.press();
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74699(String name) { return new class_11900(class_2960.method_12829(name)); }
    }
}
