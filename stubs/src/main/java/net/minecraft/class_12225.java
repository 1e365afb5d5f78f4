// Stand-in for Minecraft's DrawnTextConsumer: where a widget's label text goes.
package net.minecraft;

public interface class_12225 {
    void text(class_2561 text, int centerX, int y);
}
