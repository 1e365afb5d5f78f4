/*
 * Holds nullable drop settings, and normalize replaces each missing one with a default. When
 * asked, it seeds overrides with every registered entity type of one spawn group, each given the
 * default chance and item.
 */
package net.quavivel.monstercore.config

import net.minecraft.class_1311
import net.minecraft.class_7923

class DropConfig {
    var defaultChance: Double? = null
    var defaultItem: String? = null
    var debugLogging: Boolean? = null
    var _comment: String? = null
    var overrides: MutableMap<String, DropOverride>? = null

    fun normalize(includeAllMonsters: Boolean) {
        if (defaultChance == null) defaultChance = 0.25
        if (defaultItem == null) defaultItem = "monster-core:raw_classcore"
        if (debugLogging == null) debugLogging = false
        if (_comment == null) {
            _comment = "When true, logs classcore drop rolls (debug only) and uses event-based drops."
        }
        if (overrides == null) overrides = mutableMapOf()

        // Seeding happens only when the map is empty, so existing overrides are left as they are
        // and get no defaults merged in.
        if (includeAllMonsters && overrides!!.isEmpty()) {
            overrides!!.putAll(buildDefaultOverrides())
        }
    }

    private fun buildDefaultOverrides(): Map<String, DropOverride> {
        val result = mutableMapOf<String, DropOverride>()
        val chance = defaultChance ?: 0.25
        val item = defaultItem ?: "monster-core:raw_classcore"
        for (entityType in class_7923.field_41177) {
            if (entityType.method_5891() != class_1311.field_6302) continue
            val id = class_7923.field_41177.method_10221(entityType)
            // Keys are full id strings, such as namespace:path.
            result[id.toString()] = DropOverride(chance = chance, item = item)
        }
        return result
    }
}
