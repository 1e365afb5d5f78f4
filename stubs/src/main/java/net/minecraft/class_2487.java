// Stand-in for Minecraft's NbtCompound: strings, numbers, booleans, child compounds and lists of compounds.
package net.minecraft;

import java.util.*;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();
    public void method_10582(String key, String value) { values.put(key, value); }
    /**
     * Booleans are kept as booleans here, so getInt gives the fallback for them and the boolean
     * getter ignores numbers; Minecraft stores booleans as bytes, reading them as 1 or 0.
     */
    public void method_10556(String key, boolean value) { values.put(key, value); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putDouble(String key, double value) { values.put(key, value); }
    public void put(String key, class_2487 child) { values.put(key, child); }
    public void putList(String key, List<class_2487> list) { values.put(key, list); }
    public boolean method_10545(String key) { return values.containsKey(key); }
    public String method_68564(String key, String fallback) { return values.get(key) instanceof String s ? s : fallback; }
    public boolean method_68566(String key, boolean fallback) { return values.get(key) instanceof Boolean b ? b : fallback; }
    public int getInt(String key, int fallback) { return values.get(key) instanceof Number n ? n.intValue() : fallback; }
    public double getDouble(String key, double fallback) { return values.get(key) instanceof Number n ? n.doubleValue() : fallback; }
    public Optional<class_2487> getCompound(String key) { return values.get(key) instanceof class_2487 c ? Optional.of(c) : Optional.empty(); }

    @SuppressWarnings("unchecked")
    public List<class_2487> getList(String key) { return values.get(key) instanceof List<?> l ? (List<class_2487>) l : List.of(); }
    public boolean isEmpty() { return values.isEmpty(); }

    public class_2487 copy() {
        class_2487 copy = new class_2487();
        values.forEach((key, value) -> copy.values.put(key, value instanceof class_2487 c ? c.copy()
            : value instanceof List<?> l ? l.stream().map(o -> ((class_2487) o).copy()).toList() : value));
        return copy;
    }

    public boolean equals(Object o) { return o instanceof class_2487 c && values.equals(c.values); }
    public int hashCode() { return values.hashCode(); }

    public String toString() {
        StringJoiner joined = new StringJoiner(",", "{", "}");
        // Numbers and booleans print bare and strings unescaped, unlike Minecraft's SNBT, which
        // writes 1b and 1.0d.
        values.forEach((key, value) -> joined.add(key + ":" + (value instanceof String s ? '"' + s + '"' : value)));
        return joined.toString();
    }
}
