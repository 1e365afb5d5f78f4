// Stand-in for Minecraft's RecipeManager: loads data/<namespace>/recipe/*.json from the classpath and crafts.
package net.minecraft;

import com.google.gson.*;
import java.util.*;

public class class_1863 {
    private static final class_7225.class_7874 LOOKUP = new class_7225.class_7874() {};
    private final Map<class_2960, class_1852> recipes = new LinkedHashMap<>();

    public static class_1863 load(ClassLoader loader) { class_1863 manager = new class_1863(); class_2989.scan(loader, "recipe", manager::add); return manager; }

    private void add(class_2960 id, String content) {
        JsonObject json = JsonParser.parseString(content).getAsJsonObject();
        class_2960 type = class_2960.method_12829(json.get("type").getAsString());
        // Recipes with a minecraft type are skipped, so only the mod's own recipe types load,
        // while Minecraft loads vanilla recipe types too.
        if (recipes.containsKey(id) || type.getNamespace().equals("minecraft")) return;
        class_1865<?> serializer = class_7923.field_41189.method_63535(type);
        if (serializer == null) throw new IllegalStateException("Recipe " + id + " has the unknown type " + type);
        recipes.put(id, (class_1852) serializer.read(json));
    }

    public class_1799 craft(class_9694 input, class_1937 world) {
        for (class_1852 recipe : recipes.values()) if (recipe.method_8115(input, world)) return recipe.method_8116(input, LOOKUP);
        return class_1799.field_8037;
    }
}
