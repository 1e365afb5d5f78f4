// Stand-in for Minecraft's ComponentType: a key for one kind of item stack component.
package net.minecraft;

public interface class_9331<T> {}
