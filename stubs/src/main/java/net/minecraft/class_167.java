// Stand-in for Minecraft's AdvancementProgress: which criteria of one advancement a player has obtained.
package net.minecraft;

import java.util.*;

public class class_167 {
    private final Set<String> criteria;
    private final Set<String> obtained = new HashSet<>();

    /**
     * Every criterion is required; there are no OR groups.
     */
    class_167(Set<String> criteria) { this.criteria = criteria; }
    public boolean method_740() { return !criteria.isEmpty() && obtained.containsAll(criteria); }
    boolean obtain(String criterion) { return criteria.contains(criterion) && obtained.add(criterion); }
}
