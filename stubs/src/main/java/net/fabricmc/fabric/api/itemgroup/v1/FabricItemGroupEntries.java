// Stand-in for Fabric API's FabricItemGroupEntries: the entries the mod adds to an item group.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;

public abstract class FabricItemGroupEntries implements class_1761.class_7704 {}
