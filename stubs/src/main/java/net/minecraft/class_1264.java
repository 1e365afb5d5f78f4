// Stand-in for Minecraft's ItemScatterer: spills stacks as item entities in random chunks of 10 to 30.
package net.minecraft;

public class class_1264 {
    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) spawn(world, pos, inventory.method_5438(i));
    }

    public static void method_17349(class_1937 world, class_2338 pos, class_2371<class_1799> stacks) {
        for (class_1799 stack : stacks) spawn(world, pos, stack);
    }

    /**
     * Unlike Minecraft, the spawned item entities get no random velocity.
     */
    private static void spawn(class_1937 world, class_2338 pos, class_1799 stack) {
        class_5819 random = world.field_9229;
        double x = pos.method_10263() + 0.125 + random.method_43057() * 0.75;
        double y = pos.method_10264() + random.method_43057() * 0.75;
        double z = pos.method_10260() + 0.125 + random.method_43057() * 0.75;
        while (!stack.method_7960()) world.method_8649(new class_1542(world, x, y, z, stack.method_7971(random.method_43048(21) + 10)));
    }
}
