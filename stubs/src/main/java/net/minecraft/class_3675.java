// Stand-in for Minecraft's InputUtil: key state read from the client window.
package net.minecraft;

public class class_3675 {
    public static boolean method_15987(class_1041 window, int key) { return window.isPressed(key); }

    public enum class_307 {
        field_1668
    }
}
