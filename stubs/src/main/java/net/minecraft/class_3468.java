// Stand-in for Minecraft's Stats: the stat types monster-core counts.
package net.minecraft;

public class class_3468 {
    public static final class_3448<class_1792> field_15392 = new class_3448<>("picked_up", class_7923.field_41178);
}
