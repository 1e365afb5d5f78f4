// Stand-in for Fabric API's FabricItemGroupEntries: the entries the mod adds to an item group.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.List;
import net.minecraft.*;

public class FabricItemGroupEntries implements class_1761.class_7704 {
    private final List<class_1799> entries;

    public FabricItemGroupEntries(List<class_1799> entries) { this.entries = entries; }

    public void method_45421(class_1935 item) { entries.add(new class_1799(item)); }
}
