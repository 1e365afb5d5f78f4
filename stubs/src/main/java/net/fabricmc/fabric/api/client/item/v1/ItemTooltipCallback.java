// Stand-in for Fabric API's ItemTooltipCallback: fired when a stack's tooltip lines are built.
package net.fabricmc.fabric.api.client.item.v1;

import java.util.List;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface ItemTooltipCallback {
    Event<ItemTooltipCallback> EVENT = new Event<>();

    void getTooltip(class_1799 stack, class_1792.class_9635 context, class_1836 type, List<class_2561> lines);
}
