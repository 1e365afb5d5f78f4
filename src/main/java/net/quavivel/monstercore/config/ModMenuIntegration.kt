/*
 * Gives Mod Menu a factory that builds MonsterCoreConfigScreen with the screen it was opened from
 * as its parent, on the client only.
 */
package net.quavivel.monstercore.config

import com.terraformersmc.modmenu.api.ConfigScreenFactory
import com.terraformersmc.modmenu.api.ModMenuApi
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_437

@Environment(EnvType.CLIENT)
class ModMenuIntegration : ModMenuApi {
	override fun getModConfigScreenFactory(): ConfigScreenFactory<class_437> {
		return ConfigScreenFactory { parent -> MonsterCoreConfigScreen(parent) }
	}
}
