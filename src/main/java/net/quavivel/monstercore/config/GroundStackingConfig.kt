/*
 * Holds the ground-stacking settings read from JSON. Each field is nullable, so an absent key
 * stays null until normalize replaces null or out-of-range values with the companion defaults.
 * ModConfig calls normalize after loading, and ModConfigManager's getters read the results,
 * applying the same range checks again.
 */
package net.quavivel.monstercore.config

class GroundStackingConfig {
    var maxStack: Int? = null
    var mergeRadius: Double? = null
    var mergeIntervalTicks: Int? = null
    var labelDistance: Double? = null
    var enableMergeEffects: Boolean? = null
    var mergeParticle: String? = null
    var mergeParticleCount: Int? = null
    var mergeSound: String? = null
    var mergeSoundVolume: Float? = null
    var mergeSoundPitch: Float? = null
    var _comment: String? = null

    /**
     * Each check keeps a value only inside its range: maxStack and mergeIntervalTicks at least 1,
     * mergeRadius, volume and pitch above 0, labelDistance and mergeParticleCount at least 0; for
     * example a mergeRadius of -3.0 becomes 2.0.
     */
    fun normalize() {
        if (maxStack == null || maxStack!! < 1) {
            maxStack = DEFAULT_MAX_STACK
        }
        if (mergeRadius == null || mergeRadius!! <= 0.0) {
            mergeRadius = DEFAULT_MERGE_RADIUS
        }
        if (mergeIntervalTicks == null || mergeIntervalTicks!! < 1) {
            mergeIntervalTicks = DEFAULT_MERGE_INTERVAL_TICKS
        }
        if (labelDistance == null || labelDistance!! < 0.0) {
            labelDistance = DEFAULT_LABEL_DISTANCE
        }
        if (enableMergeEffects == null) {
            enableMergeEffects = true
        }
        if (mergeParticle == null) {
            mergeParticle = DEFAULT_MERGE_PARTICLE
        }
        if (mergeParticleCount == null || mergeParticleCount!! < 0) {
            mergeParticleCount = DEFAULT_MERGE_PARTICLE_COUNT
        }
        if (mergeSound == null) {
            mergeSound = DEFAULT_MERGE_SOUND
        }
        if (mergeSoundVolume == null || mergeSoundVolume!! <= 0f) {
            mergeSoundVolume = DEFAULT_MERGE_SOUND_VOLUME
        }
        if (mergeSoundPitch == null || mergeSoundPitch!! <= 0f) {
            mergeSoundPitch = DEFAULT_MERGE_SOUND_PITCH
        }
		// These run after the null checks, so an explicit minecraft:item.pickup is swapped for the
		// default sound, and a minecraft:happy_villager particle resets both the particle id and
		// its count to the defaults.
		if (mergeSound == "minecraft:item.pickup") {
			mergeSound = DEFAULT_MERGE_SOUND
		}
	        if (mergeParticle == "minecraft:happy_villager") {
			mergeParticle = DEFAULT_MERGE_PARTICLE
			mergeParticleCount = DEFAULT_MERGE_PARTICLE_COUNT
		}
        // Filled only when absent, so an edited note in the file is kept; Gson writes it out as an
        // ordinary "_comment" key.
        if (_comment == null) {
            _comment = "Ground stack settings for Class Cores (maxStack, mergeRadius, mergeIntervalTicks, labelDistance, merge effects). " +
	"mergeParticle should be a simple particle id; mergeSound must exist in sounds.json. " +
	"merge effects only affect particles; sound uses mergeSound."
        }
    }

    companion object {
        const val DEFAULT_MAX_STACK = 4096
        const val DEFAULT_MERGE_RADIUS = 2.0
        const val DEFAULT_MERGE_INTERVAL_TICKS = 10
        const val DEFAULT_LABEL_DISTANCE = 12.0
        const val DEFAULT_MERGE_PARTICLE = ""
        const val DEFAULT_MERGE_PARTICLE_COUNT = 0
        const val DEFAULT_MERGE_SOUND = "monster-core:merge"
        const val DEFAULT_MERGE_SOUND_VOLUME = 0.6f
        const val DEFAULT_MERGE_SOUND_PITCH = 1.0f
    }
}
