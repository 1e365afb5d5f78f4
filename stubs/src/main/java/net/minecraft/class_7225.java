// Stand-in for Minecraft's RegistryWrapper: only a type in monster-core.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {}
}
