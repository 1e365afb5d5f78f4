// Stand-in for Minecraft's ItemGroup: built by the mod; the stand-in game has no creative inventory to show it in.
package net.minecraft;

import java.util.function.Supplier;

public class class_1761 {
    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    public static class class_7913 {
        public class_7913 method_47320(Supplier<class_1799> icon) { return this; }
        public class_7913 method_47321(class_2561 displayName) { return this; }
        public class_1761 method_47324() { return new class_1761(); }
    }
}
