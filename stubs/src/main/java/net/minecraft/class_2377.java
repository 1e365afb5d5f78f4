// Stand-in for Minecraft's HopperBlock: creates and ticks a hopper block entity, facing down or sideways.
package net.minecraft;

import java.util.List;

public class class_2377 extends class_2237 {
    public static final class_2754<class_2350> FACING = new class_2754<>("facing",
        List.of(class_2350.field_11033, class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034));

    public class_2377(class_4970.class_2251 settings) { super(settings); }
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(FACING); }
    public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2614(pos, state); }

    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Gives a ticker on any world; Minecraft's hopper block gives none on the client.
        return method_31618(type, class_2591.field_11888, class_2614::tickHopper);
    }
}
