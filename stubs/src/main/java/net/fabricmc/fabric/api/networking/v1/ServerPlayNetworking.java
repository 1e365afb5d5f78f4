// Stand-in for Fabric API's ServerPlayNetworking: the server's receiver for each payload id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    public static PlayPayloadHandler<?> receiver(class_8710.class_9154<?> id) { return RECEIVERS.get(id); }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_3222 player();

        MinecraftServer server();
    }
}
