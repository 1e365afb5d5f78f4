// Stand-in for Fabric API's FabricLanguageProvider: writes assets/<modid>/lang/<code>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.*;

public abstract class FabricLanguageProvider implements class_2405 {
    private final FabricDataOutput dataOutput;
    private final String languageCode;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;

    protected FabricLanguageProvider(FabricDataOutput dataOutput, String languageCode, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.dataOutput = dataOutput;
        this.languageCode = languageCode;
        this.registriesFuture = registriesFuture;
    }

    public abstract void generateTranslations(class_7225.class_7874 registryLookup, TranslationBuilder translationBuilder);

    public CompletableFuture<?> method_10319(class_7403 writer) {
        JsonObject json = new JsonObject();
        // A repeated key here silently replaces the earlier value, while Fabric API throws on a
        // duplicate translation key.
        generateTranslations(registriesFuture.join(), json::addProperty);
        return class_2405.method_10320(writer, json, dataOutput.method_45973(class_7784.class_7490.field_39368, "lang")
                .method_44107(class_2960.method_60655(dataOutput.getModId(), languageCode)));
    }

    public String method_10321() { return "Language (" + languageCode + ")"; }

    public interface TranslationBuilder {
        void add(String key, String value);

        default void add(class_1792 item, String value) { add(item.getTranslationKey(), value); }
        default void add(class_2248 block, String value) { add(block.getTranslationKey(), value); }
    }
}
