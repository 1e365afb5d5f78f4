// Stand-in for Minecraft's HandledScreen: a centred frame over a screen handler, drawing its slots' stacks.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected int field_2792 = 176, field_2779 = 166, field_25267 = 8, field_25268 = 6, field_25270, field_2776, field_2800;
    protected final T field_2797;
    private final class_2561 inventoryTitle = class_2561.method_43471("container.inventory");

    public class_465(T handler, class_1661 inventory, class_2561 title) { super(title); this.field_2797 = handler; this.field_25270 = field_2779 - 94; }
    protected void method_25426() { super.method_25426(); field_2776 = (field_22789 - field_2792) / 2; field_2800 = (field_22790 - field_2779) / 2; }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        method_2389(context, delta, mouseX, mouseY);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.translate(field_2776, field_2800);
        // Only the slots' stacks are drawn, with no hovered-slot highlight or cursor stack as
        // Minecraft's screen draws.
        for (class_1735 slot : field_2797.field_7761) if (slot.method_7682() && slot.method_7681()) context.item(slot.method_7677(), slot.x, slot.y);
        method_2388(context, mouseX, mouseY);
        context.translate(-field_2776, -field_2800);
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(field_22793, field_22785, field_25267, field_25268, 0xFF404040, false);
        // The inventory title's x is fixed at 8, whereas Minecraft reads it from a field that
        // subclasses may change.
        context.method_51439(field_22793, inventoryTitle, 8, field_25270, 0xFF404040, false);
    }

    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        int px = mouseX - field_2776, py = mouseY - field_2800;
        for (class_1735 slot : field_2797.field_7761) {
            // No check on a held cursor stack is made, whereas Minecraft shows this tooltip only
            // while the cursor stack is empty.
            if (slot.method_7682() && slot.method_7681() && px >= slot.x - 1 && px < slot.x + 17 && py >= slot.y - 1 && py < slot.y + 17) {
                context.tooltip(slot.method_7677().method_7950(class_1792.class_9635.field_51353, field_22787.field_1724, class_1836.field_41070), mouseX, mouseY);
                return;
            }
        }
    }
}
