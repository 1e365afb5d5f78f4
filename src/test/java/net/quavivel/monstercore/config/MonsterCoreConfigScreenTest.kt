/*
 * Opens the mod's config screen through ModMenuHost and drives its widgets by index, checking what
 * Done and Cancel do to the live config and the file. withScreen runs inside restoringConfig,
 * remembers the client's current screen, and restores it afterwards. It hands the block the
 * screen, its children cast to class_339, and the config path. Following the order in the comment
 * on withScreen, the indices are: 0 to 2 for drop rows, 3 to 12 for ground rows, 13 to 19 for
 * class rows, 20 to 28 for quality rows, 29 to 32 for tabs, 33 for Done and 34 for Cancel.
 */
package net.quavivel.monstercore.config

import com.terraformersmc.modmenu.standin.ModMenuHost
import java.nio.file.Files
import java.nio.file.Path
import net.quavivel.monstercore.restoringConfig
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_339
import net.minecraft.class_342
import net.minecraft.class_4185
import net.minecraft.class_437
import net.minecraft.server.integrated.IntegratedServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class MonsterCoreConfigScreenTest {
    /**
     * start() runs only for its side effect, and the client comes from class_310.method_1551.
     */
    private val client = IntegratedServer.start().let { class_310.method_1551() }
    private val parent = object : class_437(class_2561.method_43470("parent")) {}

    // Children in order: 3 drop rows, 10 ground rows, 7 class rows, 9 quality rows, 4 tabs, Done, Cancel.
    private fun withScreen(block: (class_437, List<class_339>, Path) -> Unit) = restoringConfig { file ->
        val previous = client.field_1755
        try {
            val screen = ModMenuHost.openConfigScreen("monster-core", parent)
            // The screen ModMenuHost returns must be the one the client now shows, or the
            // index-based driving below would act on the wrong widgets.
            assertSame(screen, client.field_1755)
            block(screen, screen.children().map { it as class_339 }, file)
        } finally {
            // Runs even when an assertion fails, so a failed test does not leave the config screen
            // open for the next one.
            client.method_1507(previous)
        }
    }

    @Test
    fun `Done writes the edited values into the config and the file`() {
        // An id longer than a text field's default 32 characters opens and saves whole.
        val particle = "minecraft:" + "long_particle_".repeat(3)
        // Set before the screen opens, so the screen has to load the 42-character id whole into
        // its field.
        ModConfigManager.get().groundStacking!!.mergeParticle = particle
        // Entries: w[0] gets 40, w[2] is pressed, w[3] gets 0, w[4] gets the non-number "far",
        // w[10] gets minecraft:item.pickup, w[19] (the seventh class row, S) gets "0,5", and w[33]
        // is Done.
        withScreen { _, w, file ->
            val before = ModConfigManager.get()
            val radius = before.groundStacking!!.mergeRadius
            val debug = before.drops!!.debugLogging!!
            (w[0] as class_342).method_1852("40")
            (w[2] as class_4185).press()
            (w[3] as class_342).method_1852("0")
            (w[4] as class_342).method_1852("far")
            (w[10] as class_342).method_1852("minecraft:item.pickup")
            (w[19] as class_342).method_1852("0,5")
            (w[33] as class_4185).press()
            // Done returns the client to the parent screen.
            assertSame(parent, client.field_1755)
            val config = ModConfigManager.get()
            // One press of w[2] flips debugLogging.
            assertEquals(!debug, config.drops!!.debugLogging)
            // The non-number typed into w[4] leaves mergeRadius at its previous value.
            assertEquals(radius, config.groundStacking!!.mergeRadius)
            // mergeSound still reads monster-core:merge after w[10] was given
            // minecraft:item.pickup.
            assertEquals("monster-core:merge", config.groundStacking!!.mergeSound)
            val saved = readJson(file)
            // The 40 typed into w[0] is saved as 0.4.
            assertEquals(0.4, saved["drops"].asJsonObject["defaultChance"].asDouble)
            // The 0 typed into w[3] is saved as 1.
            assertEquals(1, saved["groundStacking"].asJsonObject["maxStack"].asInt)
            // The comma in "0,5" is accepted as a decimal separator and gives 0.5.
            assertEquals(0.5, saved["classCoreChances"].asJsonObject["S"].asDouble)
            assertEquals(particle, saved["groundStacking"].asJsonObject["mergeParticle"].asString)
        }
    }

    /**
     * The edits and the Cancel press come at the end, after the tab and scroll checks on the same
     * screen.
     */
    @Test
    fun `tabs and scrolling place the rows, and Cancel changes nothing`() = withScreen { screen, w, file ->
        val text = Files.readString(file)
        val maxStack = ModConfigManager.get().groundStacking!!.maxStack
        // Each call renders into a new class_332 and returns the calls it recorded, so calls made
        // before a scroll never mix with the ones after it.
        val render = { class_332().also { screen.renderWithTooltip(it, 0, 0, 0f) }.calls }
        render()
        val tabs = listOf("drops", "ground", "class_chances", "quality_chances").map { "config.monster-core.category.$it" }
        // The four tabs are w[29] to w[32], whose messages are the category translation keys.
        assertEquals(tabs, w.subList(29, 33).map { it.getMessage().getString() })
        // Only the first tab's rows start with field_22764 set.
        assertTrue(w[0].field_22764)
        assertFalse(w[3].field_22764)
        (w[30] as class_4185).press()
        // After pressing the ground tab, w[0] loses field_22764 and the pressed tab w[30] has
        // field_22763 cleared.
        assertFalse(w[0].field_22764 || w[30].field_22763)
        // The first ground row sits at y 49, which is the same top that the drops tab's first row
        // gets later.
        assertEquals(49, w[3].method_46427())
        assertTrue(w[8].field_22764)
        // Only ground rows w[3] to w[8] have field_22764 set before scrolling, and w[9] onward do
        // not.
        assertFalse(w[9].field_22764)
        // A scroll at y 10 returns false, and the checks after it show no change.
        assertFalse(screen.method_25401(200.0, 10.0, 0.0, -1.0))
        // A scroll of -10 at y 100 is taken, and the render after it moves the rows up.
        assertTrue(screen.method_25401(200.0, 100.0, 0.0, -10.0))
        val calls = render()
        assertFalse(w[3].field_22764)
        // After the scroll, w[12], the last ground row, sits at y 179 with field_22764 set, while
        // w[3] has it cleared.
        assertEquals(179, w[12].method_46427())
        assertTrue(w[12].field_22764)
        // The recorded calls include the merge-sound-pitch label but no max-stack label, so labels
        // are only drawn for rows inside the view.
        assertTrue(calls.any { "ground_merge_sound_pitch" in it } && calls.none { "ground_max_stack" in it })
        (w[29] as class_4185).press()
        assertEquals(49, w[0].method_46427())
        (w[30] as class_4185).press()
        // Switching to drops and back keeps the ground tab's scroll, so w[12] is still at y 179.
        assertEquals(179, w[12].method_46427())
        (w[3] as class_342).method_1852("77")
        (w[34] as class_4185).press()
        assertSame(parent, client.field_1755)
        // The 77 typed into w[3] and then cancelled leaves maxStack unchanged in memory.
        assertEquals(maxStack, ModConfigManager.get().groundStacking!!.maxStack)
        // Cancel writes nothing, so the file text matches the text read at the start of the test.
        assertEquals(text, Files.readString(file))
    }
}
