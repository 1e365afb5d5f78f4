/*
 * Supplies the en_us translations that Fabric's language provider writes into the language file.
 * Registered items and blocks are paired with display names, and raw translation keys get strings
 * for the item group, a tooltip, containers, buttons, key bindings, REI categories, the config
 * screen and an advancement. All entries are added in one pass inside generateTranslations, and
 * its registry lookup parameter is not used here.
 */
package net.quavivel.monstercore.datagen

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider
import net.quavivel.monstercore.block.ModBlocks
import net.quavivel.monstercore.item.ModItems
import net.minecraft.class_7225
import java.util.concurrent.CompletableFuture

@Environment(EnvType.CLIENT)
class ModLangProvider(
    output: FabricDataOutput,
    registryLookup: CompletableFuture<class_7225.class_7874>
) : FabricLanguageProvider(output, "en_us", registryLookup) {
    override fun generateTranslations(
        registryLookup: class_7225.class_7874,
        translationBuilder: TranslationBuilder
    ) {
        // Raw keys must match the strings used where the text is shown; this file mixes the
        // monstercore and monster-core spellings, so each key has to be copied exactly rather than
        // made uniform.
        translationBuilder.add("itemgroup.monstercore", "Monster Core")

        // The item and block overloads take the translation key from the registered object, so no
        // key string appears on these lines.
        translationBuilder.add(ModItems.RAW_CLASSCORE, "Raw Classcore")
        translationBuilder.add(ModItems.RAW_CLASSCORE_SHARD, "Raw Classcore Shard")
        translationBuilder.add(ModItems.COPPER_COAL, "Copper Coal")

        // One entry per class tier from F to S; a tier without a line here shows its raw key in
        // game.
        translationBuilder.add(ModItems.F_CLASSCORE, "F Class Core")
        translationBuilder.add(ModItems.E_CLASSCORE, "E Class Core")
        translationBuilder.add(ModItems.D_CLASSCORE, "D Class Core")
        translationBuilder.add(ModItems.C_CLASSCORE, "C Class Core")
        translationBuilder.add(ModItems.B_CLASSCORE, "B Class Core")
        translationBuilder.add(ModItems.A_CLASSCORE, "A Class Core")
        translationBuilder.add(ModItems.S_CLASSCORE, "S Class Core")

        translationBuilder.add(ModBlocks.FUSION_FURNACE, "Fusion Furnace")
        translationBuilder.add(ModBlocks.COPPER_COAL_BLOCK, "Copper Coal Block")

        translationBuilder.add("tooltip.monstercore.identify_hint", "Hold Shift to Identify")
        translationBuilder.add("container.monster-core.fusion_storage", "Fusion Storage")
        translationBuilder.add("container.monster-core.wallet", "Wallet")
        translationBuilder.add("button.monster-core.wallet", "Wallet")
        translationBuilder.add("button.monster-core.wallet_group", "Group")
        // Category and name used by the wallet group key binding.
        translationBuilder.add("key.category.minecraft.monster-core", "Monster Core")
        translationBuilder.add("key.monster-core.wallet_group", "Group Wallet")
        translationBuilder.add("rei.monster-core.category.classcore_upgrade", "Class Core Upgrade")
        translationBuilder.add("rei.monster-core.category.classcore_downgrade", "Class Core Downgrade")
        translationBuilder.add("rei.monster-core.category.fusion_furnace", "Fusion Furnace")
        translationBuilder.add("config.monster-core.title", "Monster Core Config")
        translationBuilder.add("config.monster-core.category.drops", "Drops")
        translationBuilder.add("config.monster-core.category.ground", "Ground Stacking")
        translationBuilder.add("config.monster-core.category.class_chances", "Class Core Chances")
        translationBuilder.add("config.monster-core.category.quality_chances", "Quality Chances")
        // Labels for the config screen options, one per option key.
        translationBuilder.add("config.monster-core.option.default_drop_chance", "Default drop chance (%)")
        translationBuilder.add("config.monster-core.option.default_drop_item", "Default drop item id")
        translationBuilder.add("config.monster-core.option.debug_logging", "Enable debug logging")
        translationBuilder.add("config.monster-core.option.ground_max_stack", "Max ground stack")
        translationBuilder.add("config.monster-core.option.ground_merge_radius", "Merge radius")
        translationBuilder.add("config.monster-core.option.ground_merge_interval", "Merge interval (ticks)")
        translationBuilder.add("config.monster-core.option.ground_label_distance", "Label distance")
        translationBuilder.add("config.monster-core.option.ground_merge_effects", "Enable merge particles")
        translationBuilder.add("config.monster-core.option.ground_merge_particle", "Merge particle id")
        translationBuilder.add("config.monster-core.option.ground_merge_particle_count", "Merge particle count")
        translationBuilder.add("config.monster-core.option.ground_merge_sound", "Merge sound id")
        translationBuilder.add("config.monster-core.option.ground_merge_sound_volume", "Merge sound volume")
        translationBuilder.add("config.monster-core.option.ground_merge_sound_pitch", "Merge sound pitch")
        // The %s is filled with the class or quality name and %% prints a literal percent sign, so
        // with S this reads Class S chance (%).
        translationBuilder.add("config.monster-core.option.class_chance", "Class %s chance (%%)")
        translationBuilder.add("config.monster-core.option.quality_chance", "Quality %s chance (%%)")

        // Title and description for the advancement keyed legendary_s_classcore.
        translationBuilder.add("advancement.monster-core.legendary_s_classcore.title", "Beyond S: SSS+++")
        translationBuilder.add(
            "advancement.monster-core.legendary_s_classcore.desc",
            "The perfect core. Its price is beyond understanding."
        )
    }
}
