// Helpers shared by the tests: class cores and custom data, button clicks, and a config file put back after a test.
package net.quavivel.monstercore

import java.nio.file.Files
import java.nio.file.Path
import net.fabricmc.loader.api.FabricLoader
import net.quavivel.monstercore.compat.ClassCoreDisplayHelper
import net.quavivel.monstercore.config.ModConfigManager
import net.quavivel.monstercore.screen.IconButtonWidget
import net.minecraft.class_1799
import net.minecraft.class_437
import net.minecraft.class_9279
import net.minecraft.class_9334
import org.junit.jupiter.api.Assertions.assertTrue

/**
 * The !! fails for a letter missing from CLASS_ITEMS. Quality defaults to "X", the default that
 * display cores carry.
 */
internal fun core(letter: String, count: Int = 1, quality: String = "X"): class_1799 =
    ClassCoreDisplayHelper.buildStack(ClassCoreDisplayHelper.CLASS_ITEMS.toMap()[letter]!!, letter, quality, count)

/** Writes text or true/false [entries] into the stack's custom data. */
internal fun withCustomData(stack: class_1799, vararg entries: Pair<String, Any>): class_1799 = stack.also {
    // Only String and Boolean values are written; any other type fails at the Boolean cast.
    class_9279.method_57452(class_9334.field_49628, it) { nbt ->
        for ((key, value) in entries) if (value is String) nbt.method_10582(key, value) else nbt.method_10556(key, value as Boolean)
    }
}

/**
 * single fails when no button or more than one has a tooltip starting with the prefix, so prefixes
 * must pick out one button.
 */
internal fun button(screen: class_437, tooltip: String) =
    screen.children().filterIsInstance<IconButtonWidget>().single { it.getTooltip().getText().getString().startsWith(tooltip) }

/**
 * Clicks one pixel inside the button's top-left corner and fails the test unless the screen
 * handles the click.
 */
internal fun click(screen: class_437, button: IconButtonWidget) =
    assertTrue(screen.click(button.method_46426() + 1.0, button.method_46427() + 1.0))

/** Runs [block] on the config file, then puts the file back and reloads the config from it. */
internal fun restoringConfig(block: (Path) -> Unit) {
    val file = FabricLoader.getInstance().configDir.resolve("monster-core.json")
    // Read before the block runs; readAllBytes throws if no config file exists yet.
    val original = Files.readAllBytes(file)
    try {
        block(file)
    } finally {
        // Written back even when the block throws, then reloaded so later tests see the original
        // settings.
        Files.write(file, original)
        ModConfigManager.load()
    }
}
