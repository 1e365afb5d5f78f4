// Stand-in for Fabric API's FabricBlockLootTableProvider: writes data/<ns>/loot_table/blocks/*.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.*;

public abstract class FabricBlockLootTableProvider extends class_7788 implements class_2405 {
    private final FabricDataOutput dataOutput;

    /**
     * registriesFuture is ignored here, while Fabric API passes it on to the vanilla loot table
     * provider.
     */
    protected FabricBlockLootTableProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.dataOutput = dataOutput;
    }

    public CompletableFuture<?> method_10319(class_7403 writer) {
        method_10379();
        return class_2405.writeAll(writer, dataOutput.method_45973(class_7784.class_7490.field_39367, "loot_table"), lootTables);
    }

    public String method_10321() { return "Block Loot Tables"; }
}
