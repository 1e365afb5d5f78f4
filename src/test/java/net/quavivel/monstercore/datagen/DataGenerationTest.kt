/*
 * Runs every fabric-datagen entrypoint against a FabricDataGenerator aimed at a temp directory. It
 * reads back everything written as a map from relative path to text, spot-checks a recipe, the
 * lang entries, blockstate variants and a block loot table, and confirms that each texture a model
 * names exists as a PNG in resources. Last, it compares the whole map with src/main/generated, so
 * the committed output must match the generator exactly.
 */
package net.quavivel.monstercore.datagen

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator
import net.fabricmc.loader.api.FabricLoader
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path

class DataGenerationTest {
    /**
     * Collects regular files only, keyed by path relative to root. Both sides of the final
     * comparison use this function, so their path separators match.
     */
    private fun files(root: Path): Map<String, String> = Files.walk(root).use { paths ->
        paths.filter(Files::isRegularFile).toList().associate { root.relativize(it).toString() to Files.readString(it) }
    }

    @Test
    fun `the datagen entrypoint writes the committed data and assets`(@TempDir dir: Path) {
        val generator = FabricDataGenerator(dir, "monster-core")
        FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint::class.java)
            .forEach { it.onInitializeDataGenerator(generator) }
        generator.run()
        val written = files(dir)
        fun json(path: String): JsonObject = JsonParser.parseString(written.getValue(path)).asJsonObject

        assertEquals("monster-core:classcore_upgrade", json("data/monster-core/recipe/classcore_upgrade.json")["type"].asString)
        val lang = json("assets/monster-core/lang/en_us.json")
        assertEquals("S Class Core", lang["item.monster-core.s_classcore"].asString)
        assertEquals("Fusion Furnace", lang["block.monster-core.fusion_furnace"].asString)
        val variants = json("assets/monster-core/blockstates/fusion_furnace.json")["variants"].asJsonObject.keySet()
        // Four facings times lit false or true gives the expected eight variant keys.
        assertEquals(listOf("north", "east", "south", "west").flatMap { f -> listOf("facing=$f,lit=false", "facing=$f,lit=true") }.toSet(), variants)
        // Only the first pool and its first entry are checked, and they must name the block's own
        // item.
        val pool = json("data/monster-core/loot_table/blocks/copper_coal_block.json")["pools"].asJsonArray[0].asJsonObject
        assertEquals("monster-core:copper_coal_block", pool["entries"].asJsonArray[0].asJsonObject["name"].asString)

        // Every texture a generated model names ships as a placeholder PNG.
        val textures = written.filterKeys { it.contains("/models/") }.values
            .flatMap { Regex("\"monster-core:((block|item)/\\w+)\"").findAll(it.substringAfter("\"textures\"")).map { m -> m.groupValues[1] } }
        // Each model's text after its first "textures" key is scanned for quoted
        // monster-core:block/ or item/ ids. The \w+ stops at another slash, and the scan must find
        // 15 distinct ids.
        assertEquals(15, textures.toSet().size)
        // Each texture is checked against the path relative to the working directory, with the id
        // as the failure message.
        textures.forEach { assertTrue(Files.exists(Path.of("src/main/resources/assets/monster-core/textures/$it.png")), it) }

        // Any file added, removed or changed by the generator makes the two maps differ.
        assertEquals(files(Path.of("src/main/generated")), written)
    }
}
