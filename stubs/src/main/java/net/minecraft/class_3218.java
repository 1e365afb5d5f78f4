// Stand-in for Minecraft's ServerWorld: the world of the integrated server, recording the particles it spawns.
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final List<Particles> particles = new ArrayList<>();

    public record Particles(class_2960 id, int count) {}
    public class_3218(MinecraftServer server) { super(server); }

    @SuppressWarnings("rawtypes")
    public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particles(((class_2378) class_7923.field_41180).method_10221(particle), count));
        // This counts all players, while Minecraft counts only those in range.
        return (int) entities.stream().filter(e -> e instanceof class_3222).count();
    }
}
