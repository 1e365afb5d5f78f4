// Stand-in for Fabric API's FabricDataGenerator: packs of providers for one mod, run by the launcher.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import net.minecraft.*;

public class FabricDataGenerator extends class_2403 {
    private final String modId;
    /**
     * Every provider gets this same completed future holding an anonymous lookup, where Fabric API
     * supplies the game's registries.
     */
    private static final CompletableFuture<class_7225.class_7874> REGISTRIES = CompletableFuture.completedFuture(new class_7225.class_7874() {});

    public FabricDataGenerator(Path outputDir, String modId) { super(outputDir); this.modId = modId; }
    public Pack createPack() { return new Pack(this, new FabricDataOutput(modId, outputDir)); }

    public static class Pack extends class_2403.class_7856 {
        Pack(FabricDataGenerator generator, FabricDataOutput output) { super(generator, output); }

        public <T extends class_2405> T addProvider(RegistryDependentFactory<T> factory) {
            return method_46566(output -> factory.create((FabricDataOutput) output, REGISTRIES));
        }

        public interface RegistryDependentFactory<T extends class_2405> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}
