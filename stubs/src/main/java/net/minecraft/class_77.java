// Stand-in for Minecraft's ItemEntry: yields one of an item.
package net.minecraft;

import java.util.List;

public class class_77 extends class_85 {
    private final class_1792 item;

    private class_77(class_1792 item) { this.item = item; }
    void generate(List<class_1799> drops) { drops.add(new class_1799(item)); }

    public static class_85.class_86<?> method_411(class_1935 item) {
        return new class_85.class_86<Object>() {
            class_79 build() { return new class_77(item.method_8389()); }
        };
    }
}
