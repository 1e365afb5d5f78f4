// Stand-in for Fabric API's FabricModelProvider: writes the item definitions and models its generators collect.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import com.google.gson.JsonElement;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.*;

public abstract class FabricModelProvider implements class_2405 {
    private final FabricDataOutput dataOutput;

    public FabricModelProvider(FabricDataOutput dataOutput) { this.dataOutput = dataOutput; }
    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);
    public abstract void generateItemModels(class_4915 itemModelGenerator);

    /**
     * Unlike Fabric API, which also writes block state files, only models and items are written
     * here, so whatever the block state generator puts lands in the items output.
     */
    public CompletableFuture<?> method_10319(class_7403 writer) {
        Map<class_2960, JsonElement> items = new LinkedHashMap<>(), models = new LinkedHashMap<>();
        generateBlockStateModels(new class_4910(items::put));
        generateItemModels(new class_4915(items::put, models::put));
        return CompletableFuture.allOf(class_2405.writeAll(writer, dataOutput.method_45973(class_7784.class_7490.field_39368, "models"), models),
            class_2405.writeAll(writer, dataOutput.method_45973(class_7784.class_7490.field_39368, "items"), items));
    }

    public String method_10321() { return "Model Definitions"; }
}
