// Stand-in for Minecraft's ServerPlayerEntity: ticking, item pickup, screens opened to the client, advancements, death and respawn copy.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.server.integrated.IntegratedServer;

public class class_3222 extends class_1657 {
    private int screenSyncId;
    private class_2985 advancements = new class_2985();

    public class_3222(class_1937 world, UUID uuid) { super(world, uuid); }
    public class_1937 method_51469() { return world; }
    public class_2985 method_14236() { return advancements; }

    public void method_5773() {
        super.method_5773();
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) stack.method_7909().method_7888(stack, (class_3218) world, this, null);
        }
        class_238 reach = new class_238(x - 1.3, y - 0.5, z - 1.3, x + 1.3, y + 2.3, z + 1.3);
        for (class_1542 item : world.method_8390(class_1542.class, reach, class_1297::method_5805)) item.method_5694(this);
        syncClient();
    }

    void syncClient() {
        if (!(world.method_8503() instanceof IntegratedServer server) || server.player != this || server.clientPlayer == null) return;
        class_746 client = server.clientPlayer;
        field_7498.syncTo(client.field_7498);
        if (field_7512 != field_7498 && client.field_7512.field_7763 == field_7512.field_7763) field_7512.syncTo(client.field_7512);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return OptionalInt.empty();
        screenSyncId = screenSyncId % 100 + 1;
        // The screen already open is not closed first, as Minecraft's player does before creating
        // the next handler.
        class_1703 handler = factory.createMenu(screenSyncId, inventory, this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        class_3917 type = handler.getHandlerType();
        if (world.method_8503() instanceof IntegratedServer server && server.player == this && server.clientPlayer != null && type != null) {
            class_9129 buf = new class_9129();
            if (factory instanceof ExtendedScreenHandlerFactory extended && type instanceof ExtendedScreenHandlerType extendedType) {
                ((class_9139) extendedType.getPacketCodec()).encode(buf, extended.getScreenOpeningData(this));
            }
            class_746 client = server.clientPlayer;
            client.field_7512 = type.createClient(screenSyncId, client.inventory, buf);
            syncClient();
            class_437 screen = class_3929.createScreen(type, client.field_7512, client.inventory, factory.method_5476());
            if (screen != null) class_310.method_1551().method_1507(screen);
        }
        return OptionalInt.of(screenSyncId);
    }

    public void method_14203(class_3222 oldPlayer, boolean alive) {
        // Inventory is copied only when alive; Minecraft also copies it after death when the
        // keepInventory rule is on or the old player was a spectator.
        if (alive) for (int i = 0; i < inventory.method_5439(); i++) inventory.method_5447(i, oldPlayer.inventory.method_5438(i).method_7972());
        advancements = oldPlayer.advancements;
        stats.putAll(oldPlayer.stats);
    }

    public void method_6078(class_1282 source) {
        boolean wasDead = dead;
        super.method_6078(source);
        if (wasDead) return;
        // Drops everything whatever the keepInventory rule says.
        for (int i = 0; i < inventory.method_5439(); i++) method_5775(world, inventory.method_5441(i));
    }
}
