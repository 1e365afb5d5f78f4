// Stand-in for Minecraft's ComponentChanges: a snapshot of a stack's changes against its defaults.
package net.minecraft;

import java.util.Map;

public final class class_9326 {
    private final Map<class_9331<?>, Object> changes;

    class_9326(Map<class_9331<?>, Object> changes) { this.changes = Map.copyOf(changes); }
    public boolean method_57848() { return changes.isEmpty(); }
}
