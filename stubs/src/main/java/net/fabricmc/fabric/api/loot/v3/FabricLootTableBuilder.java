// Stand-in for Fabric API's FabricLootTableBuilder: the pool(...) method Fabric adds to loot table builders (class_52.class_53).
package net.fabricmc.fabric.api.loot.v3;

import net.minecraft.*;

public interface FabricLootTableBuilder {
    class_52.class_53 pool(class_55 pool);
}
