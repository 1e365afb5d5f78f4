/*
 * Client-side setup that binds two screen handler types to their screens and adds three hooks. A K
 * keybinding sends WalletGroupPayload, and a wallet icon button on the player inventory screen
 * sends OpenWalletPayload. Tooltip lines on classcore items read mc_quality and mc_class from
 * custom data and use the live shift-key state to choose between a hint and the quality line.
 */
package net.quavivel.monstercore

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents
import net.quavivel.monstercore.item.custom.ClassCoreItem
import net.quavivel.monstercore.mixin.client.HandledScreenAccessor
import net.quavivel.monstercore.mixin.client.ScreenAccessor
import net.quavivel.monstercore.network.OpenWalletPayload
import net.quavivel.monstercore.network.WalletGroupPayload
import net.quavivel.monstercore.screen.FusionFurnaceScreen
import net.quavivel.monstercore.screen.IconButtonWidget
import net.quavivel.monstercore.screen.ModScreenHandlers
import net.quavivel.monstercore.screen.WalletScreen
import net.minecraft.class_124
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_304
import net.minecraft.class_310
import net.minecraft.class_3675
import net.minecraft.class_3929
import net.minecraft.class_490
import net.minecraft.class_7919
import net.minecraft.class_9334
import org.lwjgl.glfw.GLFW

@Environment(EnvType.CLIENT)
object MonsterCoreClient : ClientModInitializer {
	override fun onInitializeClient() {
		class_3929.method_17542(ModScreenHandlers.FUSION_FURNACE_SCREEN_HANDLER, ::FusionFurnaceScreen)
		class_3929.method_17542(ModScreenHandlers.WALLET_SCREEN_HANDLER, ::WalletScreen)

		// Keybind: sends a wallet group request (only when client is already connected)
		val groupKey = KeyBindingHelper.registerKeyBinding(
			class_304(
				"key.monster-core.wallet_group",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_K,
				class_304.class_11900.method_74699("monster-core")
			)
		)
		// The loop polls the key until it reports false; return@register leaves the whole tick
		// handler, so with no player the rest of the tick's checks are skipped.
		ClientTickEvents.END_CLIENT_TICK.register { client ->
			while (groupKey.method_1436()) {
				if (client.field_1724 == null) return@register
				// If the server cannot receive this payload type, the press is dropped without any
				// message.
				if (ClientPlayNetworking.canSend(WalletGroupPayload.ID)) {
					ClientPlayNetworking.send(WalletGroupPayload)
				}
			}
		}

		// Wallet button on the player inventory screen
		ScreenEvents.AFTER_INIT.register { _, screen, _, _ ->
			if (screen is class_490) {
				// Both casts rely on the mixin accessors being applied to the inventory screen.
				// The button sits 26 right and 62 down from the accessor's x and y, so it is
				// repositioned each time the screen initialises.
				val accessor = screen as HandledScreenAccessor
				val x = accessor.`monsterCore$getX`()
				val y = accessor.`monsterCore$getY`()
				// Clicking sends OpenWalletPayload directly, without the canSend check the
				// keybinding uses.
				val btn = IconButtonWidget(
					x + 26, y + 62,
					BUTTON_SIZE, BUTTON_SIZE,
					WALLET_ICON_TEXTURE,
					WALLET_ICON_U, WALLET_ICON_V,
					ICON_TEXTURE_WIDTH, ICON_TEXTURE_HEIGHT,
					ICON_SIZE, ICON_SIZE,
					class_2561.method_43471("button.monster-core.wallet")
				) { ClientPlayNetworking.send(OpenWalletPayload) }
				// Show tooltip on hover
				btn.method_47400(class_7919.method_47407(class_2561.method_43471("button.monster-core.wallet")))
				(screen as ScreenAccessor).`monsterCore$addDrawableChild`(btn)
			}
		}

		// Tooltip: identify hint / quality display
		ItemTooltipCallback.EVENT.register { stack, _, _, lines ->
			if (stack.method_7909() !is ClassCoreItem) return@register
			val customData = stack.method_58694(class_9334.field_49628) ?: return@register
			// A stack whose custom data component is empty gets no extra lines, the same as a
			// stack without one.
			if (customData.method_57458()) return@register
			val nbt = customData.method_57461()

			if (!nbt.method_10545("mc_quality")) return@register

			if (!isShiftDown()) {
				lines.add(
					class_2561.method_43471("tooltip.monstercore.identify_hint")
						.method_27692(class_124.field_1080)
				)
			} else if (nbt.method_10545("mc_class")) {
				val quality = nbt.method_68564("mc_quality", "")
				val classLetter = nbt.method_68564("mc_class", "")
				
				// Example: quality "XXX+++" with class "S" is shown as "SSS+++"; an empty value in
				// either key adds no line, and the "Quality: " prefix is literal text, not a
				// translation key.
				if (quality.isNotEmpty() && classLetter.isNotEmpty()) {
					// Replace all "X" placeholders with the class letter
					val displayQuality = quality.replace("X", classLetter)
					lines.add(
						class_2561.method_43470("Quality: $displayQuality")
							.method_27692(class_124.field_1065)
					)
				}
			}
		}
	}

	/**
	 * Reads either shift key straight from the game window each time a tooltip is built, so the
	 * shown line changes as shift is pressed or released.
	 */
	private fun isShiftDown(): Boolean {
		val window = class_310.method_1551().method_22683()
		return class_3675.method_15987(window, GLFW.GLFW_KEY_LEFT_SHIFT) || class_3675.method_15987(window, GLFW.GLFW_KEY_RIGHT_SHIFT)
	}

	private const val BUTTON_SIZE = 16
	private const val ICON_SIZE = 16          // item icon size on screen
	/**
	 * The texture is 48 by 32, a grid of three columns and two rows of 16-pixel icons; U and V of
	 * 0 pick the top-left icon.
	 */
	private const val ICON_TEXTURE_WIDTH = 48
	private const val ICON_TEXTURE_HEIGHT = 32
	private const val WALLET_ICON_U = 0
	private const val WALLET_ICON_V = 0       // row 0 of the spritesheet
	private val WALLET_ICON_TEXTURE = class_2960.method_60655("monster-core", "textures/gui/wallet.png")
}
