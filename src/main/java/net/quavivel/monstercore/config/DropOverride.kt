package net.quavivel.monstercore.config

/**
 * A monster classcore drop override.
 *
 * Fields:
 *  - chance: 0.0-1.0
 *  - item:   item id (e.g. "monster-core:raw_classcore")
 */
data class DropOverride(
    var chance: Double? = null,
    var item: String? = null
)
