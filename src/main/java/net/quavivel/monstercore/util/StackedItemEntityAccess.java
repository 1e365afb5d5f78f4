/*
 * Declares a getter for an extra count and a getter and setter for a total count tied to a given
 * item stack.
 */
package net.quavivel.monstercore.util;

import net.minecraft.class_1799;

public interface StackedItemEntityAccess {
    int monsterCore$getExtraCount();

    int monsterCore$getTotalCount(class_1799 stack);

    void monsterCore$setTotalCount(class_1799 stack, int count);
}
