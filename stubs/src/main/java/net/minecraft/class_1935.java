// Stand-in for Minecraft's ItemConvertible: only what monster-core uses.
package net.minecraft;

public interface class_1935 {
    class_1792 method_8389();
}
