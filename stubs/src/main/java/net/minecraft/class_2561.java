// Stand-in for Minecraft's Text: only what monster-core uses.
package net.minecraft;

public interface class_2561 extends class_5348 {
    static class_5250 method_43471(String key) { return new class_5250(key, true, new Object[0]); }
    static class_5250 method_43469(String key, Object... args) { return new class_5250(key, true, args); }
    static class_5250 method_43470(String text) { return new class_5250(text, false, new Object[0]); }
    static class_5250 method_43473() { return new class_5250("", false, new Object[0]); }
}
