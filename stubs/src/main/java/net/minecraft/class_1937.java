// Stand-in for Minecraft's World: blocks, block entities and entities in memory, with ticking and recorded sounds and comparator updates.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public final class_5819 field_9229 = class_5819.create();
    private final MinecraftServer server;
    final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<class_2338> comparatorUpdates = new ArrayList<>();

    public record Sound(class_2960 id, class_3419 category, float volume, float pitch, double x, double y, double z) {}
    protected class_1937(MinecraftServer server) { this.server = server; }
    static class_2338 posAt(double x, double y, double z) { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public boolean method_8608() { return false; }
    public MinecraftServer method_8503() { return server; }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    /**
     * The flags are ignored: no neighbor updates, listeners or client syncing happen, which
     * Minecraft's flags would trigger.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        class_2586 be = blockEntities.get(pos);
        if (be != null && old.method_26204() == state.method_26204()) be.state = state;
        else {
            blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2343 provider && (be = provider.method_10123(pos, state)) != null) {
                be.field_11863 = this;
                blockEntities.put(pos, be);
            }
        }
        return true;
    }

    /**
     * Only records the position; Minecraft notifies the comparators next to it.
     */
    public void method_8455(class_2338 pos, class_2248 block) { comparatorUpdates.add(pos); }

    public boolean method_8649(class_1297 entity) {
        entity.world = this;
        entity.removed = false;
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    /**
     * Records the sound instead of playing it and ignores the excepted player, whom Minecraft
     * leaves out.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(class_7923.field_41172.method_10221(sound), category, volume, pitch, x, y, z));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (class_1297 entity : new ArrayList<>(entities)) if (entity.method_5805()) entity.method_5773();
        for (class_2586 be : new ArrayList<>(blockEntities.values())) {
            class_2680 state = method_8320(be.field_11867);
            if (blockEntities.get(be.field_11867) == be && state.method_26204() instanceof class_2343 provider) {
                class_5558 ticker = provider.method_31645(this, state, be.type);
                if (ticker != null) ticker.method_31662(this, be.field_11867, state, be);
            }
        }
    }
}
