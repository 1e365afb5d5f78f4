/*
 * Client-side REI plugin that registers three recipe categories, fills them with displays and
 * links the fusion furnace screen to its category. Upgrade displays step forward through
 * consecutive entries of CLASS_ITEMS, and downgrade displays step back through them. One fusion
 * furnace display shows raw classcore plus fuel, with the result stacks for a quality or two
 * shards as the output. Every generated stack uses DEFAULT_QUALITY from ClassCoreDisplayHelper.
 */
package net.quavivel.monstercore.rei

import me.shedaniel.math.Rectangle
import me.shedaniel.rei.api.client.plugins.REIClientPlugin
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry
import me.shedaniel.rei.api.client.registry.screen.ScreenRegistry
import me.shedaniel.rei.api.common.util.EntryIngredients
import me.shedaniel.rei.api.common.util.EntryStacks

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.quavivel.monstercore.block.ModBlocks
import net.quavivel.monstercore.compat.ClassCoreDisplayHelper
import net.quavivel.monstercore.item.ModItems
import net.quavivel.monstercore.screen.FusionFurnaceScreen
import net.minecraft.class_1799
import net.minecraft.class_1802

@Environment(EnvType.CLIENT)
object MonsterCoreReiPlugin : REIClientPlugin {
    override fun registerCategories(registry: CategoryRegistry) {
        registry.add(
            ClassCoreUpgradeCategory,
            ClassCoreDowngradeCategory,
            FusionFurnaceCategory
        )
        // Both class core categories share the same workstation item.
        registry.addWorkstations(ClassCoreUpgradeCategory.ID, EntryStacks.of(class_1802.field_8465))
        registry.addWorkstations(ClassCoreDowngradeCategory.ID, EntryStacks.of(class_1802.field_8465))
        registry.addWorkstations(FusionFurnaceCategory.ID, EntryStacks.of(ModBlocks.FUSION_FURNACE))
    }

    override fun registerDisplays(registry: DisplayRegistry) {
        val quality = ClassCoreDisplayHelper.DEFAULT_QUALITY
        val classItems = ClassCoreDisplayHelper.CLASS_ITEMS
        // The loop stops one short of the end so that index + 1 stays in range. With 3 entries it
        // adds pairs 0→1 and 1→2; with fewer than two entries it adds none.
        for (index in 0 until classItems.size - 1) {
            val (currentLetter, currentItem) = classItems[index]
            val (nextLetter, nextItem) = classItems[index + 1]
            val source = ClassCoreDisplayHelper.buildStack(currentItem, currentLetter, quality)
            val target = ClassCoreDisplayHelper.buildStack(nextItem, nextLetter, quality)
            // Each upgrade has nine identical input ingredients, each built from its own
            // method_7972 result of source, and one target output.
            registry.add(
                ClassCoreUpgradeDisplay(
                    inputs = List(9) { EntryIngredients.ofItemStacks(listOf(source.method_7972())) },
                    outputs = listOf(EntryIngredients.ofItemStacks(listOf(target))),
                )
            )
        }
        // This loop walks backwards from the last index down to 1, pairing each entry with the one
        // before it. With 3 entries it adds 2→1 and 1→0.
        for (index in classItems.lastIndex downTo 1) {
            val (currentLetter, currentItem) = classItems[index]
            val (previousLetter, previousItem) = classItems[index - 1]
            val source = ClassCoreDisplayHelper.buildStack(currentItem, currentLetter, quality)
            // The target gets 9 as an extra buildStack argument, the same figure as the nine
            // inputs an upgrade shows.
            val target = ClassCoreDisplayHelper.buildStack(previousItem, previousLetter, quality, 9)
            registry.add(
                ClassCoreDowngradeDisplay(
                    inputs = listOf(EntryIngredients.ofItemStacks(listOf(source))),
                    outputs = listOf(EntryIngredients.ofItemStacks(listOf(target))),
                )
            )
        }
        val input = EntryIngredients.ofItemStacks(listOf(class_1799(ModItems.RAW_CLASSCORE)))
        // Both fuel stacks go into one ingredient, so the category's single fuel slot shows them
        // as alternatives.
        val fuel = EntryIngredients.ofItemStacks(
            listOf(
                class_1799(ModItems.COPPER_COAL),
                class_1799(ModBlocks.COPPER_COAL_BLOCK.method_8389()),
            )
        )
        // The quality's stacks and two shards together form one output ingredient, so the single
        // output slot shows them as alternatives. toMutableList gives a list the shard stack can
        // be appended to.
        val resultStacks = ClassCoreDisplayHelper.stacksForQuality(quality).toMutableList()
        resultStacks.add(class_1799(ModItems.RAW_CLASSCORE_SHARD, 2))
        val output = EntryIngredients.ofItemStacks(resultStacks)
        // The order must stay input then fuel, because FusionFurnaceCategory reads index 0 as the
        // top slot and index 1 as the fuel slot.
        registry.add(
            FusionFurnaceDisplay(
                inputs = listOf(input, fuel),
                outputs = listOf(output),
            )
        )
    }

    override fun registerScreens(registry: ScreenRegistry) {
        // Clicking the 24 by 16 area at 79,34 on FusionFurnaceScreen opens the fusion furnace
        // category.
        registry.registerContainerClickArea(
            Rectangle(79, 34, 24, 16),
            FusionFurnaceScreen::class.java,
            FusionFurnaceCategory.ID,
        )
    }

}
