// Stand-in for Minecraft's BlockEntityType: told apart by identity (blocks create their block entities themselves).
package net.minecraft;

public class class_2591<T extends class_2586> {
    public static final class_2591<class_2614> field_11888 = new class_2591<>();
}
