// Stand-in for Minecraft's ComponentMap: component values by type.
package net.minecraft;

import java.util.Map;

public interface class_9323 {
    class_9323 EMPTY = Map::of;
    Map<class_9331<?>, Object> values();
}
