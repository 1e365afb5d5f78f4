// Stand-in for Minecraft's InventoryScreen: the player's inventory screen with the player model box.
package net.minecraft;

public class class_490 extends class_465<class_1723> {
    private static final class_2960 TEXTURE = class_2960.method_12829("textures/gui/container/inventory.png");

    public class_490(class_1657 player) {
        super(new class_1723(player.method_31548()), player.method_31548(), class_2561.method_43471("container.crafting"));
        this.field_25267 = 97;
    }

    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25290(class_10799.field_56883, TEXTURE, field_2776, field_2800, 0, 0, field_2792, field_2779, 256, 256);
        method_2486(context, field_2776 + 26, field_2800 + 8, field_2776 + 75, field_2800 + 78, 30, 0.0625f, mouseX, mouseY, field_22787.field_1724);
    }

    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(field_22793, field_22785, field_25267, field_25268, 0xFF404040, false);
    }

    public static void method_2486(class_332 context, int x1, int y1, int x2, int y2, int size, float scale, float mouseX, float mouseY, class_1309 entity) {
        // Records a description of the call in the context instead of drawing the entity as
        // Minecraft does.
        context.calls.add("entity " + entity.getClass().getSimpleName() + " in " + x1 + "," + y1 + " to " + x2 + "," + y2 + " size " + size + " looking at " + mouseX + "," + mouseY);
    }
}
