package net.quavivel.monstercore.util

import net.minecraft.class_1262
import net.minecraft.class_1263
import net.minecraft.class_1799
import net.minecraft.class_2371

/**
 * An inventory backed by a single list of stacks; implementers only supply that list, markDirty and
 * canPlayerUse.
 */
interface ImplementedInventory : class_1263 {
    fun getItems(): class_2371<class_1799>

    override fun method_5439(): Int = getItems().size

    override fun method_5442(): Boolean = getItems().all { it.method_7960() }

    override fun method_5438(slot: Int): class_1799 = getItems()[slot]

    /**
     * Takes up to count items off the slot; an empty result means nothing changed.
     */
    override fun method_5434(slot: Int, count: Int): class_1799 {
        val result = class_1262.method_5430(getItems(), slot, count)
        if (!result.method_7960()) {
            method_5431()
        }
        return result
    }

    /**
     * Removes the whole stack without calling markDirty, unlike method_5434.
     */
    override fun method_5441(slot: Int): class_1799 = class_1262.method_5428(getItems(), slot)

    /**
     * Stores the given stack itself and trims its count to the stack's maximum, so 80 of a 64-item
     * stack leaves 64. markDirty is not called here.
     */
    override fun method_5447(slot: Int, stack: class_1799) {
        getItems()[slot] = stack
        if (stack.method_7947() > stack.method_7914()) {
            stack.method_7939(stack.method_7914())
        }
    }

    override fun method_5448() {
        getItems().clear()
    }
}
