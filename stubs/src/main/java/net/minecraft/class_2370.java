// Stand-in for Minecraft's SimpleRegistry (and its defaulted form): entries in insertion order.
package net.minecraft;

import java.util.*;

public class class_2370<T> implements class_7922<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    private final class_2960 defaultId;

    public class_2370(class_2960 defaultId) { this.defaultId = defaultId; }

    /**
     * No frozen state is kept, so adds succeed at any time, unlike Minecraft, which throws once
     * its registries are frozen.
     */
    public void add(class_2960 id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry");
        byId.put(id, value);
        ids.put(value, id);
    }

    public boolean method_10250(class_2960 id) { return byId.containsKey(id); }
    public T method_63535(class_2960 id) { T value = byId.get(id); return value != null || defaultId == null ? value : byId.get(defaultId); }
    public class_2960 method_10221(T value) { class_2960 id = ids.get(value); return id != null ? id : defaultId; }
    public Iterator<T> iterator() { return Collections.unmodifiableCollection(byId.values()).iterator(); }
}
