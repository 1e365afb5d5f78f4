// Stand-in for Minecraft's Identifier: only what monster-core uses.
package net.minecraft;

public final class class_2960 {
    private final String namespace, path;

    private class_2960(String namespace, String path) { this.namespace = namespace; this.path = path; }

    public static class_2960 method_60655(String namespace, String path) {
        // This throws IllegalArgumentException, while Minecraft throws InvalidIdentifierException.
        if (!valid(namespace, false) || !valid(path, true)) throw new IllegalArgumentException("Invalid identifier " + namespace + ":" + path);
        return new class_2960(namespace, path);
    }

    public static class_2960 method_12829(String id) {
        int i = id.indexOf(':');
        String namespace = i > 0 ? id.substring(0, i) : "minecraft";
        String path = id.substring(i + 1);
        return valid(namespace, false) && valid(path, true) ? new class_2960(namespace, path) : null;
    }

    private static boolean valid(String s, boolean path) {
        for (char c : s.toCharArray()) {
            if (!(c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '_' || c == '-' || c == '.' || path && c == '/')) return false;
        }
        return true;
    }

    public String getNamespace() { return namespace; }
    public String getPath() { return path; }
    public boolean equals(Object o) { return o instanceof class_2960 id && namespace.equals(id.namespace) && path.equals(id.path); }
    public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    public String toString() { return namespace + ":" + path; }
}
