// Stand-in for Minecraft's DataWriter: writes generated files.
package net.minecraft;

import java.io.IOException;
import java.nio.file.*;
import java.util.List;

public interface class_7403 {
    /**
     * Takes no hash, unlike Minecraft's writer.
     */
    void write(Path path, byte[] data) throws IOException;

    static class_7403 toDisk(List<Path> written) {
        return (path, data) -> {
            Files.createDirectories(path.getParent());
            Files.write(path, data);
            written.add(path);
        };
    }
}
