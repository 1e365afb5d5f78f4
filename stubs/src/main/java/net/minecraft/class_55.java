// Stand-in for Minecraft's LootPool: conditions, rolls and entries.
package net.minecraft;

import java.util.*;

public class class_55 {
    private final class_5658 rolls;
    private final List<class_79> entries;
    private final List<class_5341> conditions;

    private class_55(class_5658 rolls, List<class_79> entries, List<class_5341> conditions) {
        this.rolls = rolls;
        this.entries = entries;
        this.conditions = conditions;
    }

    public static class_56 method_347() { return new class_56(); }

    void roll(class_5819 random, class_1657 killer, List<class_1799> drops) {
        for (class_5341 condition : conditions) if (!condition.test(random, killer)) return;
        for (int n = Math.round(rolls.value(random)); n > 0 && !entries.isEmpty(); n--) {
            // Each entry has an equal chance here, whereas Minecraft weighs entries by their
            // weight and skips any whose conditions fail.
            entries.get(entries.size() == 1 ? 0 : random.method_43048(entries.size())).generate(drops);
        }
    }

    public static class class_56 {
        private class_5658 rolls = class_44.method_32448(1);
        private final List<class_79> entries = new ArrayList<>();
        private final List<class_5341> conditions = new ArrayList<>();

        public class_56 method_352(class_5658 rolls) { this.rolls = rolls; return this; }
        public class_56 method_351(class_79.class_80<?> entry) { entries.add(entry.build()); return this; }
        public class_56 method_356(class_5341.class_210 condition) { conditions.add(condition.build()); return this; }
        public class_55 method_355() { return new class_55(rolls, List.copyOf(entries), List.copyOf(conditions)); }
    }
}
