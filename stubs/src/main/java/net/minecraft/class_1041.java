// Stand-in for Minecraft's Window: its scaled GUI size and the keys held down.
package net.minecraft;

import java.util.*;

public class class_1041 {
    /**
     * Fixed here; Minecraft's Window computes the scaled size from the window size and GUI scale.
     */
    public final int scaledWidth = 427;
    public final int scaledHeight = 240;
    private final Set<Integer> pressed = new HashSet<>();

    public void pressKey(int key) { pressed.add(key); class_304.keyDown(key); }
    public void releaseKey(int key) { pressed.remove(key); }
    public boolean isPressed(int key) { return pressed.contains(key); }
}
