// Stand-in for Minecraft's ItemGroup: its title and the entries built when the game shows it (nothing draws its icon).
package net.minecraft;

import java.util.*;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.itemgroup.v1.*;

public class class_1761 {
    public final class_2561 title;

    class_1761(class_2561 title) { this.title = title; }

    public List<class_1799> buildEntries() {
        List<class_1799> entries = new ArrayList<>();
        class_5321<class_1761> key = class_5321.method_29179(class_7924.field_44688, class_7923.field_44687.method_10221(this));
        Event<ItemGroupEvents.ModifyEntries> event = ItemGroupEvents.modifyEntriesEvent(key);
        for (ItemGroupEvents.ModifyEntries listener : event.listeners()) listener.modifyEntries(new FabricItemGroupEntries(entries));
        return entries;
    }

    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    public static class class_7913 {
        private class_2561 title = class_2561.method_43473();
        /**
         * The icon supplier is dropped here; Minecraft's builder keeps it as the tab's icon.
         */
        public class_7913 method_47320(Supplier<class_1799> icon) { return this; }
        public class_7913 method_47321(class_2561 displayName) { title = displayName; return this; }
        public class_1761 method_47324() { return new class_1761(title); }
    }
}
