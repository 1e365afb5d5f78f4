// Stand-in for Minecraft's ScreenHandlerType: builds the client's handler when a screen opens.
package net.minecraft;

public class class_3917<T extends class_1703> {
    public static final class_3917<class_1707> field_17326 = new class_3917<>((syncId, inventory) -> class_1707.method_19247(syncId, inventory, new class_1277(54)));
    private final class_3918<T> factory;

    public class_3917(class_3918<T> factory) { this.factory = factory; }
    public T createClient(int syncId, class_1661 inventory, class_9129 buf) { return factory.create(syncId, inventory); }

    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 inventory);
    }
}
