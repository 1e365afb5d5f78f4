// Stand-in for Minecraft's DataProvider: only what monster-core uses.
package net.minecraft;

import com.google.gson.*;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public interface class_2405 {
    CompletableFuture<?> method_10319(class_7403 writer);

    String method_10321();

    static CompletableFuture<?> method_10320(class_7403 writer, JsonElement json, Path path) {
        // Writes at once and keeps the JSON's key order, unlike Minecraft's provider, which writes
        // asynchronously with keys sorted.
        String text = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n";
        try {
            writer.write(path, text.getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            return CompletableFuture.failedFuture(e);
        }
    }

    // Writes each file of files where resolver puts its id.
    static CompletableFuture<?> writeAll(class_7403 writer, class_7784.class_7489 resolver, Map<class_2960, JsonElement> files) {
        return CompletableFuture.allOf(files.entrySet().stream().map(e -> method_10320(writer, e.getValue(), resolver.method_44107(e.getKey()))).toArray(CompletableFuture[]::new));
    }

    interface class_7857<T extends class_2405> {
        T create(class_7784 output);
    }
}
