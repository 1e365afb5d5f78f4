/*
 * Server-side setup for the mod. It registers all content once at startup, then checks every
 * online player on every twentieth server tick. The check grants the "legendary" criterion on one
 * advancement to players who have not completed it yet. It does this when a matching classcore
 * stack is found in the player's own inventory or in the wallet inventory from WalletApi.
 */
package net.quavivel.monstercore

import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.quavivel.monstercore.block.ModBlockEntities
import net.quavivel.monstercore.block.ModBlocks
import net.quavivel.monstercore.config.ModConfigManager
import net.quavivel.monstercore.item.ModItems
import net.quavivel.monstercore.loot.ModLootTableModifiers
import net.quavivel.monstercore.network.ModNetworking
import net.quavivel.monstercore.recipe.ModRecipes
import net.quavivel.monstercore.screen.ModScreenHandlers
import net.quavivel.monstercore.sound.ModSounds
import net.quavivel.monstercore.wallet.WalletApi
import net.minecraft.class_1263
import net.minecraft.class_1799
import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.class_9334
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object MonsterCore : ModInitializer {
	val MOD_ID = "monster-core"
	val logger: Logger = LoggerFactory.getLogger(MOD_ID)

	private val LEGENDARY_ADVANCEMENT_ID: class_2960 =
		class_2960.method_60655("monster-core", "legendary_s_classcore")

	/**
	 * Tick counter kept between server ticks; with the pre-increment, ticks 1 to 19 return early,
	 * and the 20th brings it to 20, runs the scan and resets it to 0.
	 */
	private var checkTick = 0

	override fun onInitialize() {
		logger.info("Initializing Monster Core...")

		ModItems.registerModItems()
		ModBlocks.registerModBlocks()
		ModSounds.register()
		ModConfigManager.load()
		ModNetworking.register()
		ModBlockEntities.registerBlockEntities()
		ModScreenHandlers.registerScreenHandlers()
		ModRecipes.register()
		ModLootTableModifiers.register()

		// Every 20 ticks, grant the "legendary" criterion when a player holds a valid S-class XXX+++ classcore
		ServerTickEvents.END_SERVER_TICK.register { server ->
			if (++checkTick < 20) return@register
			checkTick = 0

			for (player in server.method_3760().method_14571()) {
				checkLegendaryClasscore(player)
			}
		}
	}

	private fun checkLegendaryClasscore(player: class_3222) {
		val world = player.method_51469() ?: return
		val server = world.method_8503() ?: return
		val advancement = server.method_3851().method_12896(LEGENDARY_ADVANCEMENT_ID) ?: return
		val progress = player.method_14236().method_12882(advancement)
		if (progress.method_740()) return

		val inventory = player.method_31548()
		// The wallet is searched only when the player's own inventory has no match, because ||
		// stops at the first true.
		if (hasLegendaryClasscore(inventory) || hasLegendaryClasscore(WalletApi.getWalletInventory(player))) {
			player.method_14236().method_12878(advancement, "legendary")
		}
	}

	private fun hasLegendaryClasscore(inventory: class_1263): Boolean {
		for (i in 0 until inventory.method_5439()) {
			if (isLegendaryClasscore(inventory.method_5438(i))) return true
		}
		return false
	}

	/**
	 * All conditions must hold: a non-empty S_CLASSCORE stack with custom data, valid_item true
	 * (absent counts as false), mc_class exactly "S" and mc_quality exactly "XXX+++". For example,
	 * quality "XXX++" fails, and missing keys read as "" and fail.
	 */
	private fun isLegendaryClasscore(stack: class_1799): Boolean {
		if (stack.method_7960() || !stack.method_31574(ModItems.S_CLASSCORE)) return false
		val customData = stack.method_58694(class_9334.field_49628) ?: return false
		val nbt = customData.method_57461()
		if (!nbt.method_68566("valid_item", false)) return false
		return nbt.method_68564("mc_class", "") == "S" &&
			nbt.method_68564("mc_quality", "") == "XXX+++"
	}
}
