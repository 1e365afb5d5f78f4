// Stand-in for Minecraft's BlockLootTableGenerator: only what monster-core uses.
package net.minecraft;

import com.google.gson.*;
import java.util.*;

public abstract class class_7788 {
    protected final Map<class_2960, JsonElement> lootTables = new LinkedHashMap<>();

    public abstract void method_10379();

    // Vanilla's table for a block that drops itself when it survives the explosion.
    public void method_46025(class_2248 block) {
        class_2960 blockId = class_7923.field_41175.method_10221(block);
        class_2960 tableId = class_2960.method_60655(blockId.getNamespace(), "blocks/" + blockId.getPath());
        // Stores parsed JSON, not a builder as Minecraft does.
        lootTables.put(tableId, JsonParser.parseString("""
            {"type": "minecraft:block", "pools": [{"bonus_rolls": 0.0, "conditions": [{"condition": "minecraft:survives_explosion"}],
            "entries": [{"type": "minecraft:item", "name": "%s"}], "rolls": 1.0}], "random_sequence": "%s"}"""
            .formatted(class_7923.field_41178.method_10221(block.method_8389()), tableId)));
    }
}
