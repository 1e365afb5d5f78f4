// Stand-in for Minecraft's DefaultedRegistry: only what monster-core uses.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {}
