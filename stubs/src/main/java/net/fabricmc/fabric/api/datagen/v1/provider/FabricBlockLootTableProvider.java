// Stand-in for Fabric API's FabricBlockLootTableProvider: writes data/<ns>/loot_table/blocks/*.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7784;
import net.minecraft.class_7788;

public abstract class FabricBlockLootTableProvider extends class_7788 implements class_2405 {
    private final FabricDataOutput dataOutput;

    protected FabricBlockLootTableProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.dataOutput = dataOutput;
    }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        method_10379();
        class_7784.class_7489 resolver = dataOutput.method_45973(class_7784.class_7490.field_39367, "loot_table");
        List<CompletableFuture<?>> writes = new ArrayList<>();
        lootTables.forEach((id, json) -> writes.add(class_2405.method_10320(writer, json, resolver.method_44107(id))));
        return CompletableFuture.allOf(writes.toArray(new CompletableFuture[0]));
    }

    @Override
    public String method_10321() {
        return "Block Loot Tables";
    }
}
