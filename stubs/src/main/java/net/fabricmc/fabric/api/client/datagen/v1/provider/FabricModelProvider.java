// Stand-in for Fabric API's FabricModelProvider: writes the item definitions and models its generators collect.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_7403;
import net.minecraft.class_7784;

public abstract class FabricModelProvider implements class_2405 {
    private final FabricDataOutput dataOutput;

    public FabricModelProvider(FabricDataOutput dataOutput) {
        this.dataOutput = dataOutput;
    }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        Map<class_2960, JsonElement> items = new LinkedHashMap<>();
        Map<class_2960, JsonElement> models = new LinkedHashMap<>();
        generateBlockStateModels(new class_4910(items::put));
        generateItemModels(new class_4915(items::put, models::put));
        List<CompletableFuture<?>> writes = new ArrayList<>();
        write(writer, writes, models, "models");
        write(writer, writes, items, "items");
        return CompletableFuture.allOf(writes.toArray(new CompletableFuture[0]));
    }

    private void write(class_7403 writer, List<CompletableFuture<?>> writes, Map<class_2960, JsonElement> files, String folder) {
        class_7784.class_7489 resolver = dataOutput.method_45973(class_7784.class_7490.field_39368, folder);
        files.forEach((id, json) -> writes.add(class_2405.method_10320(writer, json, resolver.method_44107(id))));
    }

    @Override
    public String method_10321() {
        return "Model Definitions";
    }
}
