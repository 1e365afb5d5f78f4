// Stand-in for Minecraft's BlockStateModelGenerator: only what monster-core uses.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.function.BiConsumer;

public class class_4910 {
    private final BiConsumer<class_2960, JsonElement> itemDefinitions;

    public class_4910(BiConsumer<class_2960, JsonElement> itemDefinitions) { this.itemDefinitions = itemDefinitions; }

    public void method_25623(class_2248 block, class_2960 modelId) {
        itemDefinitions.accept(class_7923.field_41178.method_10221(block.method_8389()), class_4915.itemDefinition(modelId));
    }
}
