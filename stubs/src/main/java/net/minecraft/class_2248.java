// Stand-in for Minecraft's Block: only what monster-core uses.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2689<class_2248, class_2680> stateManager;
    private final String translationKey;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2960 id = settings.key.method_29177();
        this.translationKey = "block." + id.getNamespace() + "." + id.getPath();
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        this.stateManager = builder.build();
        method_9590(stateManager.method_11664());
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}
    public class_2689<class_2248, class_2680> method_9595() { return stateManager; }
    public final class_2680 method_9564() { return defaultState; }
    protected final void method_9590(class_2680 state) { this.defaultState = state; }
    public class_2680 method_9605(class_1750 ctx) { return method_9564(); }
    /**
     * Returns the state and does nothing else, while Minecraft's onBreak also shows break
     * particles and emits a game event.
     */
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) { return state; }
    public class_1792 method_8389() { return class_1747.BY_BLOCK.getOrDefault(this, class_1802.field_8162); }
    public String getTranslationKey() { return translationKey; }
}
