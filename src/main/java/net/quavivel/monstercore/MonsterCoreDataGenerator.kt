/*
 * Data generation entry point that creates one pack and adds four providers to it. The model and
 * JSON providers are built in lambdas that cast the supplied output, while the language and loot
 * table providers use constructor references.
 */
package net.quavivel.monstercore

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput
import net.quavivel.monstercore.datagen.ModJsonProvider
import net.quavivel.monstercore.datagen.ModLangProvider
import net.quavivel.monstercore.datagen.ModLootTableProvider
import net.quavivel.monstercore.datagen.ModModelProvider

@Environment(EnvType.CLIENT)
object MonsterCoreDataGenerator : DataGeneratorEntrypoint {
	override fun onInitializeDataGenerator(fabricDataGenerator: FabricDataGenerator) {
		val pack = fabricDataGenerator.createPack()

		// The cast throws ClassCastException if the supplied output is not a FabricDataOutput.
		pack.method_46566 { output -> ModModelProvider(output as FabricDataOutput) }
		pack.addProvider(::ModLangProvider)
		pack.addProvider(::ModLootTableProvider)
		pack.method_46566 { output -> ModJsonProvider(output as FabricDataOutput) }
	}
}
