/*
 * Reads what starting the client registered with JeiHost and checks it in order. It covers three
 * categories (upgrade, downgrade and fusion) with their titles, icons and sizes, then each
 * category's catalysts, then the click area on FusionFurnaceScreen, and finally every recipe's
 * slot layout rendered as text.
 */
package net.quavivel.monstercore.jei

import mezz.jei.api.recipe.types.IRecipeType
import mezz.jei.standin.JeiHost
import net.minecraft.class_7923
import net.quavivel.monstercore.screen.FusionFurnaceScreen
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

// A display class core of the default quality X, as its custom data reads.
internal fun core(letter: Char, count: Int = 1) =
    "$count monster-core:${letter}_classcore {mc_quality:\"X\",mc_class:\"${letter.uppercaseChar()}\",valid_item:true}"

class JeiPluginTest {
    @Test
    fun `starting the client registers the JEI plugin's categories, recipes, catalysts and layouts`() {
        val categories = JeiHost.categories
        // Destructuring takes the first three categories, and the assertion that follows requires
        // there to be exactly three.
        val (upgrade, downgrade, fusion) = categories.map { it.recipeType }
        assertEquals(
            listOf(
                "monster-core:classcore_upgrade rei.monster-core.category.classcore_upgrade 1 monster-core:e_classcore 116x58",
                "monster-core:classcore_downgrade rei.monster-core.category.classcore_downgrade 1 monster-core:f_classcore 116x40",
                "monster-core:fusion_furnace rei.monster-core.category.fusion_furnace 1 monster-core:fusion_furnace 116x58",
            ),
            categories.map { "${it.recipeType} ${it.title.string} ${(it.icon as JeiHost.ItemDrawable).stack} ${it.width}x${it.height}" },
        )
        // Both class core categories use the crafting table as their catalyst, while fusion uses
        // the fusion furnace.
        assertEquals(
            listOf("minecraft:crafting_table", "minecraft:crafting_table", "monster-core:fusion_furnace"),
            listOf(upgrade, downgrade, fusion).flatMap { t -> JeiHost.catalysts.getValue(t).map { class_7923.field_41178.method_10221(it.method_8389()).toString() } },
        )
        // A 24x16 area at (79, 34) on the furnace screen opens the fusion recipes.
        assertEquals(listOf(JeiHost.ClickArea(FusionFurnaceScreen::class.java, 79, 34, 24, 16, listOf(fusion))), JeiHost.clickAreas)

        fun laidOut(type: IRecipeType<*>) = JeiHost.layouts.getValue(type)
            .map { slots -> slots.map { "${it.role} ${it.x},${it.y} ${it.ingredients.joinToString()}" } }
        val letters = "fedcbas"
        // Nine input slots are laid out row by row at 1 + 18 steps, so x and y each take the
        // values 1, 19 and 37.
        val grid = (0..2).flatMap { row -> (0..2).map { col -> "INPUT ${1 + col * 18},${1 + row * 18}" } }
        // Six upgrade recipes each turn nine cores of one letter into one of the next letter. For
        // example, i = 0 turns nine f cores into one e.
        assertEquals((0..5).map { i -> grid.map { "$it ${core(letters[i])}" } + "OUTPUT 79,19 ${core(letters[i + 1])}" }, laidOut(upgrade))
        // Downgrade runs from s down to e, turning one core into nine of the letter before it. For
        // example, i = 6 turns one s into nine a.
        assertEquals((6 downTo 1).map { i -> listOf("INPUT 9,10 ${core(letters[i])}", "OUTPUT 61,10 ${core(letters[i - 1], 9)}") }, laidOut(downgrade))
        // The fuel slot accepts either copper_coal or its block. The output slot lists all seven
        // cores, then two raw shards, as alternatives.
        assertEquals(
            listOf(listOf(
                "INPUT 1,1 1 monster-core:raw_classcore",
                "INPUT 1,37 1 monster-core:copper_coal, 1 monster-core:copper_coal_block",
                "OUTPUT 61,19 ${letters.map { core(it) }.joinToString()}, 2 monster-core:raw_classcore_shard",
            )),
            laidOut(fusion),
        )
    }
}
