/*
 * Defines a shard item whose method_7888 override clears extra data from the stack each time it is
 * called.
 */
package net.quavivel.monstercore.item.custom

import net.minecraft.class_1297
import net.minecraft.class_1304
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_3218
import net.minecraft.class_9279
import net.minecraft.class_9334

class ClassCoreShardItem(settings: class_1792.class_1793) : class_1792(settings) {
    /** Drops any non-empty custom data while the stack sits in an inventory. */
    override fun method_7888(stack: class_1799, world: class_3218, entity: class_1297, slot: class_1304?) {
        val customData: class_9279? = stack.method_58694(class_9334.field_49628)
        // A null or already-empty component is left alone, so stacks without custom data skip the
        // removal.
        if (customData != null && !customData.method_57458()) {
            stack.method_57381(class_9334.field_49628)
        }

        // This runs after the removal above, so it sees the stack without custom data. When
        // method_57848 reports true, nothing changes.
        if (!stack.method_57380().method_57848()) {
            stack.method_57365(stack.method_58658())
        }
    }
}
