// Stand-in for Minecraft's HandledScreens: the screen provider registered for each screen handler type.
package net.minecraft;

import java.util.*;

public class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    static {
        method_17542(class_3917.field_17326, class_476::new);
    }

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<M> type, class_3930<M, U> provider) {
        // Registering the same type again silently replaces the earlier provider here, whereas
        // Minecraft throws an IllegalStateException.
        PROVIDERS.put(type, provider);
    }

    @SuppressWarnings("unchecked")
    public static class_437 createScreen(class_3917<?> type, class_1703 handler, class_1661 inventory, class_2561 title) {
        class_3930<class_1703, ?> provider = (class_3930<class_1703, ?>) PROVIDERS.get(type);
        return provider == null ? null : provider.create(handler, inventory, title);
    }

    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
