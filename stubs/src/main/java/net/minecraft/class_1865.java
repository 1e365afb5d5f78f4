// Stand-in for Minecraft's RecipeSerializer: builds a recipe from its JSON file.
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_1865<T> {
    T read(JsonObject json);
}
