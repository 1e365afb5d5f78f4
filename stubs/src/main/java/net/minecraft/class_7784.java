// Stand-in for Minecraft's DataOutput: the output root and its path resolvers.
package net.minecraft;

import java.nio.file.Path;

public class class_7784 {
    private final Path root;

    public class_7784(Path root) { this.root = root; }
    public class_7489 method_45973(class_7490 type, String folder) { return new class_7489(root.resolve(type.dir), folder); }

    public enum class_7490 {
        field_39367("data"), field_39368("assets");

        final String dir;

        class_7490(String dir) { this.dir = dir; }
    }

    public static class class_7489 {
        private final Path base;
        private final String folder;

        class_7489(Path base, String folder) { this.base = base; this.folder = folder; }
        public Path method_44107(class_2960 id) { return base.resolve(id.getNamespace()).resolve(folder).resolve(id.getPath() + ".json"); }
    }
}
