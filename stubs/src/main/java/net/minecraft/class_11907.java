// Stand-in for Minecraft's AbstractInput: the key or mouse input that pressed a widget.
package net.minecraft;

public interface class_11907 {}
