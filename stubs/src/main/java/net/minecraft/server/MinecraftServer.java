// Stand-in for Minecraft's MinecraftServer: the task queue, the world, loot tables, advancements, recipes and the server tick.
package net.minecraft.server;

import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.*;

public abstract class MinecraftServer implements Executor {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final class_3324 playerManager = new class_3324();
    private class_2989 advancementLoader;
    public class_3218 world;
    public class_1863 recipes;
    public final Map<class_5321<class_52>, class_52> lootTables = new HashMap<>();
    public int ticks;

    public class_3324 method_3760() { return playerManager; }
    public class_2989 method_3851() { return advancementLoader; }
    /**
     * Always queues the task for the next tick, whereas Minecraft runs it at once when called on
     * the server thread.
     */
    public void execute(Runnable task) { tasks.add(task); }

    protected void method_3735() {
        world = new class_3218(this);
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) world.method_8652(new class_2338(x, 0, z), class_2246.field_10340.method_9564(), 3);
        }
        class_7225.class_7874 registries = new class_7225.class_7874() {};
        // Only entity loot tables are built, each from an empty builder passed to MODIFY listeners
        // as VANILLA.
        for (class_1299<?> type : class_7923.field_41177) {
            type.method_16351().ifPresent(key -> {
                class_52.class_53 builder = new class_52.class_53();
                for (LootTableEvents.Modify listener : LootTableEvents.MODIFY.listeners()) listener.modifyLootTable(key, builder, LootTableSource.VANILLA, registries);
                lootTables.put(key, builder.build());
            });
        }
        ClassLoader loader = MinecraftServer.class.getClassLoader();
        advancementLoader = class_2989.load(loader);
        recipes = class_1863.load(loader);
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        world.tick();
        ticks++;
        for (ServerTickEvents.EndTick listener : ServerTickEvents.END_SERVER_TICK.listeners()) listener.onEndTick(this);
    }
}
