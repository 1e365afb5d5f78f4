// Stand-in for Minecraft's ClientPlayerEntity: the client's own player, standing in the shared world.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {
    public class_746(class_1937 world) { super(world, UUID.randomUUID()); }
}
