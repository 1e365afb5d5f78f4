/*
 * Root of the config file. normalize creates any missing section, tops up the two chance maps with
 * default keys and normalizes the drop and ground-stacking sections, then returns the same
 * instance so calls can be chained.
 */
package net.quavivel.monstercore.config

class ModConfig {
	var drops: DropConfig? = null
	var classCoreChances: MutableMap<String, Double>? = null
	var qualityChances: MutableMap<String, Double>? = null
	var groundStacking: GroundStackingConfig? = null

	fun normalize(includeAllMonsters: Boolean): ModConfig {
		val drops = drops ?: DropConfig().also { this.drops = it }
		drops.normalize(includeAllMonsters)
		if (classCoreChances == null) {
			classCoreChances = defaultClassCoreChances()
		} else {
			fillDefaults(classCoreChances!!, defaultClassCoreChances())
		}
		if (qualityChances == null) {
			qualityChances = defaultQualityChances()
		} else {
			fillDefaults(qualityChances!!, defaultQualityChances())
		}
		val groundStacking = groundStacking ?: GroundStackingConfig().also { this.groundStacking = it }
		groundStacking.normalize()
		return this
	}

	companion object {
		fun defaultConfig(includeAllMonsters: Boolean): ModConfig {
			return ModConfig().normalize(includeAllMonsters)
		}

		/**
		 * linkedMapOf keeps this order when saved; the values add up to 100, as do the quality
		 * defaults.
		 */
		fun defaultClassCoreChances(): MutableMap<String, Double> = linkedMapOf(
			"F" to 70.0,
			"E" to 21.5,
			"D" to 5.5,
			"C" to 2.5,
			"B" to 0.4,
			"A" to 0.09,
			"S" to 0.01
		)

		fun defaultQualityChances(): MutableMap<String, Double> = linkedMapOf(
			"X" to 50.0,
			"X+" to 20.0,
			"X++" to 12.0,
			"XX" to 8.0,
			"XX+" to 5.0,
			"XXX" to 3.0,
			"XXX+" to 1.5,
			"XXX++" to 0.4,
			"XXX+++" to 0.1
		)

		/**
		 * putIfAbsent keeps every user value and any extra user key, so only tiers missing from
		 * the file are added.
		 */
		private fun fillDefaults(target: MutableMap<String, Double>, defaults: Map<String, Double>) {
			for ((key, value) in defaults) {
				target.putIfAbsent(key, value)
			}
		}
	}
}
