// Stand-in for Minecraft's TextRenderer: a fixed 6-pixel advance per character and a 9-pixel line.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    public int method_27525(class_5348 text) { return text.getString().length() * 6; }
}
