// Stand-in for Minecraft's ItemModelGenerator: only what monster-core uses.
package net.minecraft;

import com.google.gson.*;
import java.util.function.BiConsumer;

public class class_4915 {
    private final BiConsumer<class_2960, JsonElement> itemDefinitions, models;

    public class_4915(BiConsumer<class_2960, JsonElement> itemDefinitions, BiConsumer<class_2960, JsonElement> models) {
        this.itemDefinitions = itemDefinitions;
        this.models = models;
    }

    public void method_65442(class_1792 item, class_4942 model) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        class_2960 modelId = class_2960.method_60655(id.getNamespace(), "item/" + id.getPath());
        models.accept(modelId, JsonParser.parseString("{\"parent\": \"%s\", \"textures\": {\"layer0\": \"%s\"}}".formatted(model.parent, modelId)));
        itemDefinitions.accept(id, itemDefinition(modelId));
    }

    static JsonElement itemDefinition(class_2960 modelId) {
        return JsonParser.parseString("{\"model\": {\"type\": \"minecraft:model\", \"model\": \"%s\"}}".formatted(modelId));
    }
}
