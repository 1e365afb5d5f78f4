// Stand-in for Minecraft's PlayerEntity: inventory, screen handlers, stats, saving, and the host's block and combat actions.
package net.minecraft;

import java.util.*;

public abstract class class_1657 extends class_1309 {
    final class_1661 inventory = new class_1661(this);
    public final class_1723 field_7498 = new class_1723(inventory);
    public class_1703 field_7512 = field_7498;
    public final Map<class_3445<?>, Integer> stats = new LinkedHashMap<>();

    protected class_1657(class_1937 world, UUID uuid) { super(class_1299.field_6097, world); this.uuid = uuid; }
    /**
     * Eye height here is always 1.62 above y, whatever the pose, while Minecraft lowers it for
     * sneaking, swimming or sleeping.
     */
    double eyeY() { return y + 1.62; }
    public class_1661 method_31548() { return inventory; }
    public void method_7342(class_3445<?> stat, int amount) { stats.merge(stat, amount, Integer::sum); }
    public OptionalInt method_17355(class_3908 factory) { return OptionalInt.empty(); }
    protected void method_5652(class_11372 view) { super.method_5652(view); class_1262.method_5426(view.method_71461("Inventory"), inventory.stacks); }

    protected void method_5749(class_11368 view) {
        super.method_5749(view);
        view.method_71420("Inventory").ifPresent(child -> class_1262.method_5429(child, inventory.stacks));
    }

    public class_1269 useBlock(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        return state.method_26204().method_55766(state, world, pos, this, new class_3965(pos, class_2350.field_11036));
    }

    public boolean placeBlock(class_2338 pos, class_1799 stack) {
        for (class_2248 block : class_7923.field_41175) {
            if (!stack.method_7960() && block.method_8389() == stack.method_7909()) {
                class_2680 state = block.method_9605(new class_1750(this));
                if (state == null || !world.method_8652(pos, state, 11)) return false;
                stack.method_7934(1);
                return true;
            }
        }
        return false;
    }

    public void breakBlock(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        state.method_26204().method_9576(world, pos, state, this);
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    public void touch(class_1542 item) { item.method_5694(this); }
    public void kill(class_1309 target) { target.method_6078(new class_1282(this)); }
}
