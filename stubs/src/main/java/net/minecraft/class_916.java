// Stand-in for Minecraft's ItemEntityRenderer: the renderer for dropped item entities.
package net.minecraft;

public class class_916 extends class_897<class_1542> {}
