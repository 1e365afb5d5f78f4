// Stand-in for Minecraft's NarrationMessageBuilder: collects narration parts.
package net.minecraft;

public interface class_6382 {
    void put(String part, class_2561 text);
}
