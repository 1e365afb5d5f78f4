// Stand-in for Minecraft's SpecialCraftingRecipe and its serializer: only what monster-core uses.
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.Locale;

public abstract class class_1852 {
    /**
     * The category is dropped, while Minecraft's recipe keeps it and returns it as its crafting
     * category.
     */
    public class_1852(class_7710 category) {}
    public abstract boolean method_8115(class_9694 input, class_1937 world);
    public abstract class_1799 method_8116(class_9694 input, class_7225.class_7874 registries);
    public abstract class_1865<? extends class_1852> method_8119();

    public static class class_1866<T extends class_1852> implements class_1865<T> {
        private final class_7711<T> factory;

        public class_1866(class_7711<T> factory) { this.factory = factory; }

        public T read(JsonObject json) {
            String category = json.has("category") ? json.get("category").getAsString() : "misc";
            return factory.method_45446(class_7710.valueOf(category.toUpperCase(Locale.ROOT)));
        }

        public interface class_7711<T extends class_1852> {
            T method_45446(class_7710 category);
        }
    }
}
