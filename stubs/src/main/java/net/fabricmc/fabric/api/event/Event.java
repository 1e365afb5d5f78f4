// Stand-in for Fabric API's Event: the registered callbacks, in order, which the stand-in game fires.
package net.fabricmc.fabric.api.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Event<T> {
    private final List<T> listeners = new CopyOnWriteArrayList<>();

    public void register(T listener) { listeners.add(listener); }
    public List<T> listeners() { return listeners; }
}
