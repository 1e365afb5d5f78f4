// Stand-in for Minecraft's StringVisitable: only what monster-core uses.
package net.minecraft;

public interface class_5348 {
    String getString();
}
