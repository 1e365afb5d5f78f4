// Stand-in for Minecraft's LivingEntity: line of sight, pickups, criteria and death with loot.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;

public abstract class class_1309 extends class_1297 {
    boolean dead;
    public final List<String> events = new ArrayList<>();

    protected class_1309(class_1299<?> type, class_1937 world) { super(type, world); }
    public boolean method_5805() { return super.method_5805() && !dead; }

    public boolean method_6057(class_1297 other) {
        if (other.world != world) return false;
        double dx = other.x - x, dy = other.eyeY() - eyeY(), dz = other.z - z;
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (dist > 128) return false;
        // The stub samples 16 points per block and treats any non-air block as blocking, whereas
        // Minecraft ray casts against collision shapes, so blocks without collision block sight
        // here.
        int steps = (int) Math.ceil(dist * 16);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            if (!world.method_8320(class_1937.posAt(x + dx * t, eyeY() + dy * t, z + dz * t)).isAir()) return false;
        }
        return true;
    }

    public void method_6103(class_1297 item, int count) { events.add("sendPickup " + count); }
    public void method_29499(class_1542 item) { events.add("criterion thrown_item_picked_up_by_player"); }

    public void method_6078(class_1282 source) {
        if (removed || dead) return;
        dead = true;
        class_1297 killer = source.method_5529();
        if (world instanceof class_3218 serverWorld) {
            if (killer != null) {
                for (ServerEntityCombatEvents.AfterKilledOtherEntity listener : ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.listeners()) {
                    listener.afterKilledOtherEntity(serverWorld, killer, this, source);
                }
            }
            class_52 table = type.method_16351().map(key -> world.method_8503() == null ? null : world.method_8503().lootTables.get(key)).orElse(null);
            if (table != null) for (class_1799 stack : table.roll(world.field_9229, killer instanceof class_1657 player ? player : null)) method_5775(world, stack);
        }
        // Minecraft keeps a dying entity in the world for its death animation, but this stub
        // removes a non-player at once.
        if (!(this instanceof class_1657)) method_31472();
    }
}
