/*
 * A class_1792 subclass that adds no behaviour of its own; its settings pass straight to the base
 * class.
 */
package net.quavivel.monstercore.item.custom

import net.minecraft.class_1792

class ClassCoreItem(settings: class_1792.class_1793) : class_1792(settings)
