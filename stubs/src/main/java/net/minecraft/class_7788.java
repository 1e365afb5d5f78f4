// Stand-in for Minecraft's BlockLootTableGenerator: only what monster-core uses.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_7788 {
    protected final Map<class_2960, JsonElement> lootTables = new LinkedHashMap<>();

    public abstract void method_10379();

    public void method_46025(class_2248 block) {
        class_2960 blockId = class_7923.field_41175.method_10221(block);
        class_2960 tableId = class_2960.method_60655(blockId.getNamespace(), "blocks/" + blockId.getPath());
        JsonObject entry = new JsonObject();
        entry.addProperty("type", "minecraft:item");
        entry.addProperty("name", class_7923.field_41178.method_10221(block.method_8389()).toString());
        JsonObject condition = new JsonObject();
        condition.addProperty("condition", "minecraft:survives_explosion");
        JsonObject pool = new JsonObject();
        pool.addProperty("bonus_rolls", 0.0);
        pool.add("conditions", array(condition));
        pool.add("entries", array(entry));
        pool.addProperty("rolls", 1.0);
        JsonObject table = new JsonObject();
        table.addProperty("type", "minecraft:block");
        table.add("pools", array(pool));
        table.addProperty("random_sequence", tableId.toString());
        lootTables.put(tableId, table);
    }

    private static JsonArray array(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }
}
