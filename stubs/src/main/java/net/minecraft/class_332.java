// Stand-in for Minecraft's DrawContext: draws nothing, records every call as a readable line in calls.
package net.minecraft;

import java.util.*;

public class class_332 {
    public final List<String> calls = new ArrayList<>();
    private int dx, dy;
    private boolean blurred;

    public void applyBlur() {
        if (blurred) throw new IllegalStateException("Can only blur once per frame");
        blurred = true;
    }

    public void translate(int x, int y) { dx += x; dy += y; }
    private String at(int x, int y) { return (x + dx) + "," + (y + dy); }

    /**
     * The pipeline argument is left out of the recorded line, though Minecraft draws with it.
     */
    public void method_25290(String pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        texture(texture, x, y, u, v, width, height, "", textureWidth, textureHeight);
    }

    public void method_25302(String pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height,
            int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        texture(texture, x, y, u, v, width, height, " region " + regionWidth + "x" + regionHeight, textureWidth, textureHeight);
    }

    private void texture(class_2960 texture, int x, int y, float u, float v, int width, int height, String region, int textureWidth, int textureHeight) {
        calls.add("texture " + texture + " at " + at(x, y) + " size " + width + "x" + height + " uv " + u + "," + v + region + " of " + textureWidth + "x" + textureHeight);
    }

    /**
     * Minecraft's fill draws the same rectangle whichever corner comes first; here the corners are
     * recorded in the order given.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        calls.add("fill " + at(x1, y1) + " to " + at(x2, y2) + " color " + String.format("%08x", argb));
    }

    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        if ((color >>> 24) == 0) return;
        calls.add("text '" + text.getString() + "' at " + at(x, y) + " color " + String.format("%08x", color) + (shadow ? " shadow" : ""));
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        method_51439(renderer, text, centerX - renderer.method_27525(text) / 2, y, color, true);
    }

    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) { method_51439(renderer, text, x, y, color, true); }

    public void item(class_1799 stack, int x, int y) {
        calls.add("item " + class_7923.field_41178.method_10221(stack.method_7909()) + " x" + stack.method_7947() + " at " + at(x, y));
    }

    public void tooltip(List<class_2561> lines, int x, int y) {
        calls.add("tooltip " + String.join(" | ", lines.stream().map(class_2561::getString).toList()) + " at " + at(x, y));
    }
}
