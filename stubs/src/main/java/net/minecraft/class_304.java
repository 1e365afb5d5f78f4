// Stand-in for Minecraft's KeyBinding: a key with a category that queues presses until read.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_304 {
    private static final Map<String, class_304> BY_ID = new LinkedHashMap<>();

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
        BY_ID.put(translationKey, this);
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public void press() {
        timesPressed++;
    }

    public static class_304 byId(String translationKey) {
        return BY_ID.get(translationKey);
    }

    public static void keyDown(int code) {
        for (class_304 binding : BY_ID.values()) {
            if (binding.type == class_3675.class_307.field_1668 && binding.code == code) {
                binding.press();
            }
        }
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74699(String name) {
            return new class_11900(class_2960.method_60655("minecraft", name));
        }
    }
}
