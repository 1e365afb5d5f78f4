// Stand-in for Minecraft's MinecraftClient: the client singleton with its window, player, screen and tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    private static final class_304 INVENTORY_KEY = new class_304("key.inventory", class_3675.class_307.field_1668, 69, class_304.class_11900.method_74699("inventory"));

    public class_746 field_1724;
    public class_437 field_1755;
    public MinecraftServer server;
    public final class_327 textRenderer = new class_327();
    private final class_1041 window = new class_1041();

    public class_310() { instance = this; }
    public static class_310 method_1551() { return instance; }
    public class_1041 method_22683() { return window; }
    /**
     * Null just closes the screen here; Minecraft instead shows the title screen when no world is
     * loaded and the death screen for a dead player.
     */
    public void method_1507(class_437 screen) { field_1755 = screen; if (screen != null) screen.method_25423(this, window.scaledWidth, window.scaledHeight); }

    public void tick() {
        while (INVENTORY_KEY.method_1436()) if (field_1724 != null) method_1507(field_1755 == null ? new class_490(field_1724) : null);
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) listener.onEndTick(this);
    }

    // No render loop here: the integrated server's runTicks drives tick().
    public void method_1514() {}
}
