// Stand-in for Minecraft's DataGenerator: runs the providers of its packs and writes their files.
package net.minecraft;

import java.nio.file.Path;
import java.util.*;

public class class_2403 {
    protected final Path outputDir;
    private final List<class_2405> providers = new ArrayList<>();

    public class_2403(Path outputDir) { this.outputDir = outputDir; }

    public void run() {
        List<Path> written = new ArrayList<>();
        class_7403 writer = class_7403.toDisk(written);
        for (class_2405 provider : providers) {
            int before = written.size();
            provider.method_10319(writer).join();
            System.out.println(provider.method_10321() + ": " + (written.size() - before) + " files");
        }
        System.out.println("Data generation wrote " + written.size() + " files to " + outputDir);
    }

    public static class class_7856 {
        private final class_2403 generator;
        private final class_7784 output;

        public class_7856(class_2403 generator, class_7784 output) { this.generator = generator; this.output = output; }

        public <T extends class_2405> T method_46566(class_2405.class_7857<T> factory) {
            T provider = factory.create(output);
            // Providers sharing a name are all kept here, whereas Minecraft's pack throws on a
            // duplicate provider name.
            generator.providers.add(provider);
            return provider;
        }
    }
}
