/*
 * Registers the "merge" sound under the "monster-core" namespace when the object first loads;
 * calling the empty register() forces that load.
 */
package net.quavivel.monstercore.sound

import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_3414
import net.minecraft.class_7923

object ModSounds {
    val MERGE: class_3414 = register("merge")

    fun register() {
    }

    private fun register(id: String): class_3414 {
        val identifier = class_2960.method_60655("monster-core", id)
        return class_2378.method_10230(class_7923.field_41172, identifier, class_3414.method_47908(identifier))
    }
}
