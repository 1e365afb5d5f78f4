// Stand-in for Minecraft's Selectable: a GUI part that can be narrated when selected.
package net.minecraft;

public interface class_6379 {}
