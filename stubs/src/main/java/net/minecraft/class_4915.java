// Stand-in for Minecraft's ItemModelGenerator: only what monster-core uses.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.function.BiConsumer;

public class class_4915 {
    private final BiConsumer<class_2960, JsonElement> itemDefinitions;
    private final BiConsumer<class_2960, JsonElement> models;

    public class_4915(BiConsumer<class_2960, JsonElement> itemDefinitions, BiConsumer<class_2960, JsonElement> models) {
        this.itemDefinitions = itemDefinitions;
        this.models = models;
    }

    public void method_65442(class_1792 item, class_4942 model) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        class_2960 modelId = class_2960.method_60655(id.getNamespace(), "item/" + id.getPath());
        JsonObject json = new JsonObject();
        json.addProperty("parent", model.parent.toString());
        JsonObject textures = new JsonObject();
        textures.addProperty("layer0", modelId.toString());
        json.add("textures", textures);
        models.accept(modelId, json);
        itemDefinitions.accept(id, itemDefinition(modelId));
    }

    static JsonObject itemDefinition(class_2960 modelId) {
        JsonObject model = new JsonObject();
        model.addProperty("type", "minecraft:model");
        model.addProperty("model", modelId.toString());
        JsonObject json = new JsonObject();
        json.add("model", model);
        return json;
    }
}
