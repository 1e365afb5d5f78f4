// Stand-in for Minecraft's NbtComponent: an immutable copy of a custom data compound.
package net.minecraft;

import java.util.function.Consumer;

public final class class_9279 {
    private static final class_9279 EMPTY = new class_9279(new class_2487());
    private final class_2487 nbt;

    private class_9279(class_2487 nbt) { this.nbt = nbt; }

    public static void method_57452(class_9331<class_9279> type, class_1799 stack, Consumer<class_2487> editor) {
        class_9279 current = stack.method_58694(type);
        class_2487 nbt = (current != null ? current : EMPTY).method_57461();
        editor.accept(nbt);
        if (nbt.isEmpty()) stack.method_57381(type);
        else stack.method_57379(type, new class_9279(nbt));
    }

    public static class_9279 method_57456(class_2487 nbt) { return new class_9279(nbt.copy()); }
    public boolean method_57458() { return nbt.isEmpty(); }
    public class_2487 method_57461() { return nbt.copy(); }
    public boolean equals(Object o) { return o instanceof class_9279 c && nbt.equals(c.nbt); }
    public int hashCode() { return nbt.hashCode(); }
    public String toString() { return nbt.toString(); }
}
