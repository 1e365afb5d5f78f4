// Stand-in for Minecraft's Items: only what monster-core uses (the block items are registered with their blocks).
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = class_2246.field_10124.method_8389();
    public static final class_1792 field_8465 = class_2246.field_9980.method_8389();
}
