// Stand-in for Minecraft's Element: a GUI part that can take input.
package net.minecraft;

public interface class_364 {}
