// Stand-in for Minecraft's SlimeEntity: a monster with a size.
package net.minecraft;

public class class_1621 extends class_1309 {
    private int size = 1;

    public class_1621(class_1299<? extends class_1621> type, class_1937 world) { super(type, world); }
    public int method_7152() { return size; }
    /**
     * Only stores the size; Minecraft's setter also resizes and heals the slime.
     */
    public void setSize(int size) { this.size = size; }
}
