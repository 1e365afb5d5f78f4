// Stand-in for Minecraft's Entity: position, box, world, name, removal and saving through views.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    final class_1299<?> type;
    class_1937 world;
    UUID uuid = UUID.randomUUID();
    double x, y, z;
    public float yaw;
    boolean removed;
    private class_2561 customName;
    private boolean nameVisible;

    protected class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }
    public class_1937 method_73183() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public UUID method_5667() { return uuid; }
    public class_1299<?> method_5864() { return type; }
    public class_5819 method_59922() { return world.field_9229; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double method_5649(double x, double y, double z) { double dx = this.x - x, dy = this.y - y, dz = this.z - z; return dx * dx + dy * dy + dz * dz; }
    public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }
    double eyeY() { return y + type.height * 0.85; }
    public class_238 method_5829() { double w = type.width / 2; return new class_238(x - w, y, z - w, x + w, y + type.height, z + w); }
    public boolean method_5805() { return !removed; }
    public void method_31472() { removed = true; world.entities.remove(this); }
    public void method_5665(class_2561 name) { customName = name; }
    public class_2561 method_5797() { return customName; }
    public void method_5880(boolean visible) { nameVisible = visible; }
    public boolean method_5807() { return nameVisible; }

    public class_1542 method_5775(class_1937 world, class_1799 stack) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(world, x, y, z, stack);
        item.method_6988();
        world.method_8649(item);
        return item;
    }

    /**
     * Tick does nothing here, whereas Minecraft's entity tick runs the base tick, and subclasses
     * that call super get no base behaviour.
     */
    public void method_5773() {}
    public void method_5694(class_1657 player) {}
    protected void method_5652(class_11372 view) {}
    protected void method_5749(class_11368 view) {}

    public class_2487 saveData() {
        class_2487 nbt = new class_2487();
        // Minecraft stores the UUID as an int array and the position as a Pos list, but this stub
        // writes a string and separate X, Y and Z doubles.
        nbt.method_10582("UUID", uuid.toString());
        nbt.putDouble("X", x);
        nbt.putDouble("Y", y);
        nbt.putDouble("Z", z);
        method_5652(class_11372.create(nbt));
        return nbt;
    }

    public void loadData(class_2487 nbt) { setPos(nbt.getDouble("X", x), nbt.getDouble("Y", y), nbt.getDouble("Z", z)); method_5749(class_11368.create(nbt)); }
}
