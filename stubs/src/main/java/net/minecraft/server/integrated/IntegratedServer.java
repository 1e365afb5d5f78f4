// Stand-in for Minecraft's IntegratedServer: the single-player server with one world, one player and the client beside it.
package net.minecraft.server.integrated;

import java.util.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer {
    public class_3222 player;
    public class_746 clientPlayer;

    public static IntegratedServer start() {
        IntegratedServer server = new IntegratedServer();
        server.method_3735();
        server.player = new class_3222(server.world, UUID.randomUUID());
        server.player.setPos(0.5, 1, 0.5);
        server.world.method_8649(server.player);
        server.method_3760().method_14571().add(server.player);
        class_310 client = class_310.method_1551();
        if (client == null) {
            client = new class_310();
            client.method_1514();
        }
        client.method_1507(null);
        client.server = server;
        client.field_1724 = server.clientPlayer = new class_746(server.world);
        server.clientPlayer.setPos(0.5, 1, 0.5);
        return server;
    }

    public void runTicks(int n) {
        for (int i = 0; i < n; i++) {
            tick();
            class_310.method_1551().tick();
        }
    }

    /**
     * Puts the new player at fixed coordinates rather than a spawn point.
     */
    public class_3222 respawn(class_3222 old) {
        class_3222 fresh = new class_3222(world, old.method_5667());
        fresh.setPos(0.5, 1, 0.5);
        fresh.method_14203(old, false);
        old.method_31472();
        world.method_8649(fresh);
        method_3760().method_14571().replaceAll(p -> p == old ? fresh : p);
        if (player == old) player = fresh;
        return fresh;
    }

    /**
     * Only prints each player's NBT size, where Minecraft saves player data when stopping.
     */
    public void stop() {
        for (class_3222 p : method_3760().method_14571()) System.out.println("Saved player " + p.method_5667() + ": " + p.saveData().toString().length() + " characters of NBT");
        System.out.println("Server stopped after " + ticks + " ticks");
    }
}
