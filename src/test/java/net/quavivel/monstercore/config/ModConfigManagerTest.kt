/*
 * Drives ModConfigManager.load against the real config file, wrapping each test in restoringConfig
 * so the file is written back and reloaded afterwards. The first test deletes the file and checks
 * the defaults that load writes out. The second test writes a partial file, then a complete one,
 * then unreadable text. For each, it checks what load leaves on disk and what the getters return.
 */
package net.quavivel.monstercore.config

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Path
import net.quavivel.monstercore.item.ModItems
import net.quavivel.monstercore.restoringConfig
import net.minecraft.class_2960
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

/**
 * Parses the whole file as one JSON object; the parse throws if the text is not a JSON object.
 * MonsterCoreConfigScreenTest in the same package also uses it.
 */
internal fun readJson(file: Path): JsonObject = JsonParser.parseString(Files.readString(file)).asJsonObject

class ModConfigManagerTest {
    /**
     * Passes both minecraft:<entity> and minecraft:entities/<entity>. An override keyed under
     * either form can then match, as the skeleton override keyed as entities/skeleton shows.
     */
    private fun drop(entity: String) =
        ModConfigManager.getDropSettings(class_2960.method_60655("minecraft", entity), class_2960.method_60655("minecraft", "entities/$entity"))

    @Test
    fun `load creates the missing file with the defaults`() = restoringConfig { file ->
        Files.delete(file)
        // With the file deleted, load has to create it before readJson can read it.
        ModConfigManager.load()
        val json = readJson(file)
        val overrides = json["drops"].asJsonObject["overrides"].asJsonObject
        val monsters = listOf("zombie", "skeleton", "creeper", "spider", "slime", "silverfish")
        // The six default overrides are the key set exactly, so an extra or missing monster fails
        // the test.
        assertEquals(monsters.map { "minecraft:$it" }.toSet(), overrides.keySet())
        assertEquals(0.25, overrides["minecraft:slime"].asJsonObject["chance"].asDouble)
        // Compared as an ordered list, so the class letters must be written in the order F to S.
        assertEquals(listOf("F", "E", "D", "C", "B", "A", "S"), json["classCoreChances"].asJsonObject.keySet().toList())
        assertEquals(9, json["qualityChances"].asJsonObject.size())
        assertEquals(4096, json["groundStacking"].asJsonObject["maxStack"].asInt)
        // The zombie default resolves to a chance of 0.25 and RAW_CLASSCORE as the item.
        assertEquals(DropSettings(0.25f, ModItems.RAW_CLASSCORE), drop("zombie"))
    }

    @Test
    fun `load fills a file missing keys, keeps a complete one and leaves a broken one for the user to mend`() = restoringConfig { file ->
        Files.writeString(file, """{"drops": {"defaultChance": 40, "overrides": {"minecraft:zombie": {"item": "minecraft:air"},
            "minecraft:entities/skeleton": {"chance": 2.0, "item": "nope:missing"}}}, "groundStacking": {"maxStack": 64, "mergeRadius": -1}}""")
        // The file just written has defaultChance 40, a zombie override whose item is air, a
        // skeleton override under its loot-table id with chance 2.0 and an unknown item, and
        // groundStacking with only maxStack 64 and mergeRadius -1.
        ModConfigManager.load()
        val ground = readJson(file)["groundStacking"].asJsonObject
        assertEquals(64, ground["maxStack"].asInt)
        // The mergeRadius of -1 comes back as 2.0 in the file, and the missing mergeIntervalTicks
        // is filled with 10.
        assertEquals(2.0, ground["mergeRadius"].asDouble)
        assertEquals(10, ground["mergeIntervalTicks"].asInt)
        // Both override keys are kept in memory exactly as they were written, including the
        // entities/ form.
        assertEquals(setOf("minecraft:zombie", "minecraft:entities/skeleton"), ModConfigManager.get().drops!!.overrides!!.keys)
        // An override whose item is air yields no drop settings at all.
        assertNull(drop("zombie"))
        // A chance of 2.0 is read as 0.02, and the unknown item nope:missing falls back to
        // RAW_CLASSCORE.
        assertEquals(DropSettings(0.02f, ModItems.RAW_CLASSCORE), drop("skeleton"))
        // A creeper has no override, so it takes defaultChance 40 read as 0.4.
        assertEquals(0.4f, drop("creeper")!!.chance)

        // After the first load the file is complete. Changing only maxStack to 0 tests whether
        // load rewrites a file that is not missing anything.
        val complete = Files.readString(file).replace("\"maxStack\": 64", "\"maxStack\": 0")
        Files.writeString(file, complete)
        ModConfigManager.load()
        // The text stays byte-for-byte the same, yet the next assertion gets 4096. This means the
        // 0 is replaced in memory only and never written back.
        assertEquals(complete, Files.readString(file))
        assertEquals(4096, ModConfigManager.getGroundStackMax())

        // Unparseable text must survive load untouched on disk.
        Files.writeString(file, "{ broken")
        ModConfigManager.load()
        assertEquals("{ broken", Files.readString(file))
        // The creeper's chance drops from the 0.4 of the previous load to the default 0.25, so the
        // broken file replaces the old values with defaults instead of keeping them.
        assertEquals(0.25f, drop("creeper")!!.chance)
    }
}
