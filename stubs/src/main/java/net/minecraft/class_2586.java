// Stand-in for Minecraft's BlockEntity: type, position, world, cached state, dirty marking and saving through views.
package net.minecraft;

public abstract class class_2586 {
    final class_2591<?> type;
    protected final class_2338 field_11867;
    protected class_1937 field_11863;
    class_2680 state;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) { this.type = type; this.field_11867 = pos; this.state = state; }
    public class_2338 method_11016() { return field_11867; }
    public class_2680 method_11010() { return state; }
    /**
     * Only updates comparators; Minecraft's markDirty also marks the chunk at this position as
     * needing a save.
     */
    public void method_5431() { if (field_11863 != null && !state.isAir()) field_11863.method_8455(field_11867, state.method_26204()); }
    protected void method_11007(class_11372 view) {}
    protected void method_11014(class_11368 view) {}
    public class_2487 method_38244(class_7225.class_7874 registries) { class_2487 nbt = new class_2487(); method_11007(class_11372.create(nbt)); return nbt; }
    public class_2487 method_16887(class_7225.class_7874 registries) { return new class_2487(); }
    public void loadData(class_2487 nbt) { method_11014(class_11368.create(nbt)); }
}
