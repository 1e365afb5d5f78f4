// Stand-in for Minecraft's BlockPos: only what monster-core uses.
package net.minecraft;

public class class_2338 extends class_2382 {
    public static final class_9139<class_9129, class_2338> field_48404 = class_9139.of(
        (buf, pos) -> buf.writeLong(((long) pos.method_10263() & 0x3FFFFFF) << 38 | ((long) pos.method_10260() & 0x3FFFFFF) << 12 | (pos.method_10264() & 0xFFF)),
        buf -> {
            long packed = buf.readLong();
            return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
        });

    public class_2338(int x, int y, int z) { super(x, y, z); }

    public class_2338 method_10093(class_2350 direction) {
        return new class_2338(method_10263() + direction.offsetX, method_10264() + direction.offsetY, method_10260() + direction.offsetZ);
    }

    public class_2338 method_10084() { return method_10093(class_2350.field_11036); }
    public class_2338 method_10074() { return method_10093(class_2350.field_11033); }
}
