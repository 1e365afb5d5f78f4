/*
 * Owns the single live ModConfig. load reads monster-core.json from the Fabric config directory,
 * normalizes it and rewrites the file when keys are missing; get and the typed getters serve the
 * values. The getters apply each range check again with the same default, so they still return a
 * usable value when a section is null. getDropSettings turns the drops section into a chance and
 * an item for one entity, and rollFromWeights picks a weighted key.
 */
package net.quavivel.monstercore.config

import com.google.gson.GsonBuilder
import java.nio.file.Files
import kotlin.random.Random
import net.fabricmc.loader.api.FabricLoader
import net.quavivel.monstercore.MonsterCore
import net.quavivel.monstercore.item.ModItems
import net.minecraft.class_1792
import net.minecraft.class_1802
import net.minecraft.class_2960
import net.minecraft.class_7923

object ModConfigManager {
	private val gson = GsonBuilder()
		.setPrettyPrinting()
		.create()

	private val configPath = FabricLoader.getInstance().configDir.resolve("monster-core.json")

	/**
	 * Holds defaults until load runs, so calls made before then still see a full config.
	 */
	private var config: ModConfig = ModConfig.defaultConfig(true)

	fun load() {
		// A first run writes the defaults, so the user gets a complete file to edit.
		if (Files.notExists(configPath)) {
			config = ModConfig.defaultConfig(true)
			save()
			return
		}

		try {
			Files.newBufferedReader(configPath).use { reader ->
				val loaded = gson.fromJson(reader, ModConfig::class.java)
				// Any null here means the file lacks a key that normalize fills, so the normalized
				// config is saved back to add it; values that are present but out of range are
				// fixed in memory without triggering a save.
				val needsSave = loaded == null ||
					loaded.drops == null ||
					loaded.drops?.debugLogging == null ||
					loaded.drops?._comment == null ||
					loaded.groundStacking == null ||
					loaded.groundStacking?.maxStack == null ||
					loaded.groundStacking?.mergeRadius == null ||
					loaded.groundStacking?.mergeIntervalTicks == null ||
					loaded.groundStacking?.labelDistance == null ||
					loaded.groundStacking?.enableMergeEffects == null ||
					loaded.groundStacking?.mergeParticle == null ||
					loaded.groundStacking?.mergeParticleCount == null ||
					loaded.groundStacking?.mergeSound == null ||
					loaded.groundStacking?.mergeSoundVolume == null ||
					loaded.groundStacking?.mergeSoundPitch == null ||
					loaded.groundStacking?._comment == null
				// A loaded file is normalized with false, while the paths that build a default
				// config pass true.
				val normalized = (loaded ?: ModConfig()).normalize(false)
				config = normalized
				if (needsSave) {
					save()
				}
			}
		} catch (ex: Exception) {
			// The user's file is left as it is, so their settings can be mended instead of lost.
			MonsterCore.logger.error("Failed to load config, using defaults.", ex)
			config = ModConfig.defaultConfig(true)
		}
	}

	fun get(): ModConfig = config

	/**
	 * Errors are logged, not thrown, so a failed write leaves the in-memory config in use.
	 */
	fun save() {
		try {
			Files.createDirectories(configPath.parent)
			Files.newBufferedWriter(configPath).use { writer ->
				gson.toJson(config, writer)
			}
		} catch (ex: Exception) {
			MonsterCore.logger.error("Failed to save config.", ex)
		}
	}

	fun getGroundStackMax(): Int {
		val configValue = config.groundStacking?.maxStack ?: GroundStackingConfig.DEFAULT_MAX_STACK
		return if (configValue < 1) GroundStackingConfig.DEFAULT_MAX_STACK else configValue
	}

	fun getGroundMergeRadius(): Double {
		val configValue = config.groundStacking?.mergeRadius ?: GroundStackingConfig.DEFAULT_MERGE_RADIUS
		return if (configValue <= 0.0) GroundStackingConfig.DEFAULT_MERGE_RADIUS else configValue
	}

	fun getGroundMergeIntervalTicks(): Int {
		val configValue = config.groundStacking?.mergeIntervalTicks ?: GroundStackingConfig.DEFAULT_MERGE_INTERVAL_TICKS
		return if (configValue < 1) GroundStackingConfig.DEFAULT_MERGE_INTERVAL_TICKS else configValue
	}

	fun getGroundLabelDistance(): Double {
		val configValue = config.groundStacking?.labelDistance ?: GroundStackingConfig.DEFAULT_LABEL_DISTANCE
		return if (configValue < 0.0) GroundStackingConfig.DEFAULT_LABEL_DISTANCE else configValue
	}

	fun isMergeEffectsEnabled(): Boolean {
		// A null section or flag counts as disabled.
		return config.groundStacking?.enableMergeEffects == true
	}

	fun getMergeParticleId(): String? {
		return config.groundStacking?.mergeParticle
	}

	fun getMergeParticleCount(): Int {
		val configValue = config.groundStacking?.mergeParticleCount ?: GroundStackingConfig.DEFAULT_MERGE_PARTICLE_COUNT
		return if (configValue < 0) 0 else configValue
	}

	fun getMergeSoundId(): String? {
		return config.groundStacking?.mergeSound
	}

	fun getMergeSoundVolume(): Float {
		val configValue = config.groundStacking?.mergeSoundVolume ?: GroundStackingConfig.DEFAULT_MERGE_SOUND_VOLUME
		return if (configValue <= 0.0f) GroundStackingConfig.DEFAULT_MERGE_SOUND_VOLUME else configValue
	}

	fun getMergeSoundPitch(): Float {
		val configValue = config.groundStacking?.mergeSoundPitch ?: GroundStackingConfig.DEFAULT_MERGE_SOUND_PITCH
		return if (configValue <= 0.0f) GroundStackingConfig.DEFAULT_MERGE_SOUND_PITCH else configValue
	}

	fun isDropDebugLogging(): Boolean {
		return config.drops?.debugLogging == true
	}

	/**
	 * An override keyed by the entity id wins over one keyed by the loot table id; a missing
	 * chance falls to defaultChance, then to 0.0, which returns null.
	 */
	fun getDropSettings(entityId: class_2960, lootTableId: class_2960): DropSettings? {
		val dropConfig = config.drops ?: return null
		val overrides = dropConfig.overrides ?: emptyMap()
		val override = overrides[entityId.toString()] ?: overrides[lootTableId.toString()]

		val chance = override?.chance ?: (dropConfig.defaultChance ?: 0.0)
		val itemId = override?.item ?: (dropConfig.defaultItem ?: "monster-core:raw_classcore")

		val normalized = normalizeChance(chance)
		if (normalized <= 0.0f) {
			return null
		}

		// An id that fails to parse or is not in the registry falls back to RAW_CLASSCORE, and an
		// item equal to class_1802.field_8162 means no drop.
		val item = resolveItem(itemId) ?: ModItems.RAW_CLASSCORE
		if (item == class_1802.field_8162) {
			return null
		}

		return DropSettings(normalized, item)
	}

	/**
	 * Only keys in order are counted, and zero, negative or missing weights are skipped. With the
	 * class core defaults the total is 100; a roll of 75 leaves 5 after F's 70, then -16.5 after
	 * E's 21.5, so E is returned.
	 */
	fun rollFromWeights(weights: Map<String, Double>, order: List<String>, defaultKey: String): String {
		var total = 0.0
		for (key in order) {
			val value = weights[key] ?: 0.0
			if (value > 0.0) {
				total += value
			}
		}
		// An empty order or weights that are all zero or below return defaultKey without drawing.
		if (total <= 0.0) {
			return defaultKey
		}

		var roll = Random.nextDouble(0.0, total)
		for (key in order) {
			val weight = weights[key] ?: 0.0
			if (weight <= 0.0) {
				continue
			}
			roll -= weight
			if (roll < 0.0) {
				return key
			}
		}
		// Reached only if subtracting every weight never took the roll below zero.
		return defaultKey
	}

	// Values above 1 are read as percentages; the result is clamped to 0..1
	private fun normalizeChance(value: Double): Float {
		var chance = value
		// A value of exactly 1.0 stays 1.0, while 1.5 becomes 0.015 and 250 becomes 2.5, which is
		// then clamped to 1.0 below.
		if (chance > 1.0) {
			chance /= 100.0
		}
		if (chance < 0.0) {
			chance = 0.0
		}
		if (chance > 1.0) {
			chance = 1.0
		}
		return chance.toFloat()
	}

	private fun resolveItem(id: String): class_1792? {
		val identifier = class_2960.method_12829(id) ?: return null
		if (!class_7923.field_41178.method_10250(identifier)) {
			return null
		}
		return class_7923.field_41178.method_63535(identifier)
	}
}
