// Stand-in for Minecraft's AbstractBlock: its settings and the block state base.
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected class_4970(class_2251 settings) {}

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    // Only the registry key is kept: the stand-in game reads no other setting.
    public static class class_2251 {
        class_5321<class_2248> key;
        public static class_2251 method_9637() { return new class_2251(); }
        /**
         * Takes no setting from the given block, whereas Minecraft's copy takes over that block's
         * settings.
         */
        public static class_2251 method_9630(class_4970 block) { return new class_2251(); }
        public class_2251 method_63500(class_5321<class_2248> key) { this.key = key; return this; }
        public class_2251 method_9629(float hardness, float resistance) { return this; }
        public class_2251 method_29292() { return this; }
        public class_2251 method_9626(class_2498 sounds) { return this; }
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { return this; }
    }

    public abstract static class class_4971 {
        private final class_2248 block;

        protected class_4971(class_2248 block) { this.block = block; }
        public class_2248 method_26204() { return block; }
    }
}
