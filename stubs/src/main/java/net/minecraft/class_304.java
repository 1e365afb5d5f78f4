// Stand-in for Minecraft's KeyBinding: a key with a category that queues presses until read.
package net.minecraft;

import java.util.*;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();

    public final String translationKey;
    public final class_3675.class_307 type;
    public final int code;
    public final class_11900 category;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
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
