// Stand-in for Minecraft's LootTable: pools rolled when an entity dies.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.loot.v3.FabricLootTableBuilder;

public class class_52 {
    private final List<class_55> pools;

    private class_52(List<class_55> pools) { this.pools = pools; }

    public List<class_1799> roll(class_5819 random, class_1657 killer) {
        List<class_1799> drops = new ArrayList<>();
        for (class_55 pool : pools) pool.roll(random, killer, drops);
        return drops;
    }

    public static class class_53 implements FabricLootTableBuilder {
        private final List<class_55> pools = new ArrayList<>();

        public class_53 pool(class_55 pool) { pools.add(pool); return this; }
        public class_52 build() { return new class_52(List.copyOf(pools)); }
    }
}
