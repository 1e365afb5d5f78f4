// Stand-in for Minecraft's Stat: a stat type applied to one value, named like "minecraft.picked_up:minecraft.stone".
package net.minecraft;

public class class_3445<T> {
    private final class_3448<T> type;
    private final T value;

    class_3445(class_3448<T> type, T value) { this.type = type; this.value = value; }
    public String toString() { return "minecraft." + type.name + ":" + type.registry.method_10221(value).toString().replace(':', '.'); }
}
