// Stand-in for Minecraft's AdvancementEntry: an advancement's id and the names of its criteria.
package net.minecraft;

import java.util.Set;

/**
 * Holds criterion names directly, where Minecraft's holds the whole Advancement.
 */
public record class_8779(class_2960 id, Set<String> criteria) {}
