// Stand-in for Minecraft's HopperBlock: creates and ticks a hopper block entity.
package net.minecraft;

public class class_2377 extends class_2237 {
    public class_2377(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2614(pos, state); }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return method_31618(type, class_2591.field_11888, class_2614::tickHopper);
    }
}
