// Stand-in for Fabric API's LootTableSource: where a loot table came from (the stand-in game only has vanilla ones).
package net.fabricmc.fabric.api.loot.v3;

public enum LootTableSource {
    /**
     * Only VANILLA here; Fabric also has MOD, DATA_PACK and REPLACED.
     */
    VANILLA
}
