// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each client-to-server payload id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.*;

public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<class_9129> PLAY_C2S = new PayloadTypeRegistry<>();
    private final Map<class_8710.class_9154<?>, class_9139<? super B, ? extends class_8710>> codecs = new HashMap<>();

    private PayloadTypeRegistry() {}
    public static PayloadTypeRegistry<class_9129> playC2S() { return PLAY_C2S; }

    /**
     * Registering an id again replaces its codec here, while Fabric API throws instead.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) { codecs.put(id, codec); }

    public class_9139<? super B, ? extends class_8710> codec(class_8710.class_9154<?> id) { return codecs.get(id); }
}
