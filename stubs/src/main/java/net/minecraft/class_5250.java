// Stand-in for Minecraft's MutableText: a literal or a translation key (with args).
package net.minecraft;

import java.util.StringJoiner;

public class class_5250 implements class_2561 {
    private final String text;
    private final boolean translatable;
    private final Object[] args;

    class_5250(String text, boolean translatable, Object[] args) { this.text = text; this.translatable = translatable; this.args = args; }
    /**
     * The formatting is dropped in this stub, whereas Minecraft's text keeps it in its style.
     */
    public class_5250 method_27692(class_124 formatting) { return this; }

    public String getString() {
        if (!translatable || args.length == 0) return text;
        StringJoiner joined = new StringJoiner(",", text + "[", "]");
        for (Object arg : args) joined.add(arg instanceof class_5348 v ? v.getString() : String.valueOf(arg));
        return joined.toString();
    }

    public String toString() { return getString(); }
}
