// Stand-in for Fabric API's ClientPlayNetworking: sends a payload through its codec to the integrated server's receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.integrated.IntegratedServer;

public final class ClientPlayNetworking {
    public static boolean canSend(class_8710.class_9154<?> id) {
        class_310 client = class_310.method_1551();
        return client != null && client.server != null && ServerPlayNetworking.receiver(id) != null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void send(class_8710 payload) {
        class_310 client = class_310.method_1551();
        if (client == null || !(client.server instanceof IntegratedServer server)) throw new IllegalStateException("Cannot send packets when not in game!");
        class_9139 codec = PayloadTypeRegistry.playC2S().codec(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Payload type " + payload.method_56479() + " is not registered");
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        class_8710 received = (class_8710) codec.decode(buf);
        ServerPlayNetworking.PlayPayloadHandler handler = ServerPlayNetworking.receiver(received.method_56479());
        // The receiver runs at once on this thread; Fabric runs it later on the server thread.
        if (handler != null) handler.receive(received, new Sent(server.player, server));
    }

    private record Sent(class_3222 player, MinecraftServer server) implements ServerPlayNetworking.Context {}
}
