// Stand-in for Minecraft's Item: only what monster-core uses.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final int maxCount;
    private final String translationKey;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        class_2960 id = settings.key.method_29177();
        this.translationKey = (settings.blockPrefixed ? "block." : "item.") + id.getNamespace() + "." + id.getPath();
    }

    public class_1792 method_8389() { return this; }
    public int method_7882() { return maxCount; }
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {}
    public String getTranslationKey() { return translationKey; }

    public static class class_1793 {
        private class_5321<class_1792> key;
        private boolean blockPrefixed;
        /**
         * Always 64 here: these settings have no setter for it, unlike Minecraft's maxCount
         * setting.
         */
        private int maxCount = 64;

        public class_1793 method_63686(class_5321<class_1792> key) { this.key = key; return this; }
        public class_1793 method_63685() { blockPrefixed = true; return this; }
    }

    public interface class_9635 {
        class_9635 field_51353 = new class_9635() {};
    }
}
