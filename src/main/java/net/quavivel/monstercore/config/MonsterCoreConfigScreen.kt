/*
 * Builds a tabbed, scrollable settings screen that edits the config object returned by
 * ModConfigManager.get(). method_25426 rebuilds everything: buildEntries makes one widget per
 * setting and registers it through addEntry together with an apply closure that parses the widget
 * and writes into the config, and buildTabs adds one button per ConfigTab. Each frame,
 * method_25394 places the current tab's widgets by scroll offset and draws the labels using the
 * same row arithmetic. Edited values reach the config only when Done runs saveAndClose, which runs
 * every apply closure, then normalizes and saves. Cancel leaves without applying them.
 */
package net.quavivel.monstercore.config

import kotlin.math.max
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_339
import net.minecraft.class_342
import net.minecraft.class_4185
import net.minecraft.class_437

@Environment(EnvType.CLIENT)
class MonsterCoreConfigScreen(private val parent: class_437?) : class_437(class_2561.method_43471("config.monster-core.title")) {
    /**
     * A mutable holder shared by the button's click lambda and the apply closure in
     * addToggleField, so the closure reads whatever state the clicks left.
     */
    private data class ToggleState(var value: Boolean)

    /**
     * One row of the list: tab decides when the row is laid out, and label is drawn by
     * renderLabels in the left column.
     */
    private data class ConfigEntry(
        val tab: ConfigTab,
        val label: class_2561,
        val widget: class_339?
    )

    /**
     * Declaration order is the left-to-right order of the tab buttons made by buildTabs.
     */
    private enum class ConfigTab(val titleKey: String) {
        DROPS("config.monster-core.category.drops"),
        GROUND("config.monster-core.category.ground"),
        CLASS_CHANCES("config.monster-core.category.class_chances"),
        QUALITY_CHANCES("config.monster-core.category.quality_chances")
    }

    /**
     * addEntry fills entries and applyActions together, so they grow in step, one item each per
     * setting, in the order buildEntries adds them.
     */
    private val entries = mutableListOf<ConfigEntry>()
    private val applyActions = mutableListOf<() -> Unit>()
    private val tabButtons = mutableMapOf<ConfigTab, class_4185>()
    /**
     * Keeps each tab's scroll offset when leaving it, so setTab can restore it on return.
     */
    private val scrollByTab = mutableMapOf<ConfigTab, Double>()
    private var currentTab: ConfigTab = ConfigTab.DROPS
    private var scrollAmount = 0.0
    /**
     * Largest allowed scrollAmount for the current tab, recomputed by updateScrollLimits; it is
     * zero when the tab's rows fit.
     */
    private var maxScroll = 0.0
    /**
     * The starting values of listTop, listBottom, titleY, labelX and widgetX are overwritten in
     * method_25426 from field_22789 and field_22790.
     */
    private var listTop = 32
    private var listBottom = 0
    private val rowHeight = 22
    private val widgetHeight = 20
    private var labelX = 0
    private var widgetX = 0
    private var widgetWidth = 150
    private var labelWidth = 0
    private var titleY = 12
    private val tabY = 6
    private val tabHeight = 20

    /**
     * Lists are cleared first so that running this again rebuilds from scratch instead of
     * appending second copies of rows and closures. With tabY 6 and tabHeight 20, titleY is 30 and
     * listTop is 48; with field_22790 of 240, listBottom is 200, leaving 152 pixels, about seven
     * rows of 22.
     */
    override fun method_25426() {
        entries.clear()
        applyActions.clear()
        tabButtons.clear()
        listBottom = field_22790 - 40
        titleY = tabY + tabHeight + 4
        listTop = titleY + 18

        // widgetX must be set before buildEntries, because widgets are created at it. With
        // field_22789 of 400: labelX 45, widgetX 210, labelWidth max(40, 159) = 159.
        labelX = field_22789 / 2 - 155
        widgetX = field_22789 / 2 + 10
        widgetWidth = 150
        labelWidth = max(40, widgetX - labelX - 6)

        // buildTabs must run before updateTabButtons, which walks tabButtons.
        buildEntries()
        buildTabs()
        updateTabButtons()
        updateScrollLimits()

        // Done and Cancel are each 98 wide, at field_22789/2 - 102 and field_22789/2 + 4, leaving
        // an 8-pixel gap centred on the middle. They sit 26 pixels above the bottom, below
        // listBottom.
        method_37063(
            class_4185.method_46430(class_2561.method_43471("gui.done")) { saveAndClose() }
                .method_46434(field_22789 / 2 - 102, field_22790 - 26, 98, 20)
                .method_46431()
        )
        method_37063(
            class_4185.method_46430(class_2561.method_43471("gui.cancel")) { method_25419() }
                .method_46434(field_22789 / 2 + 4, field_22790 - 26, 98, 20)
                .method_46431()
        )
    }

    /**
     * Hands parent to field_22787.method_1507 without running applyActions, so edits in the
     * widgets are dropped.
     */
    override fun method_25419() {
        field_22787?.method_1507(parent)
    }

    /**
     * Layout runs before the super call so widgets draw at the current scroll offset. Labels and
     * the title are drawn afterwards, the title at titleY between the tab row and the list.
     */
    override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        updateEntryLayout()
        super.method_25394(context, mouseX, mouseY, delta)
        renderLabels(context)
        context.method_27534(field_22793, field_22785, field_22789 / 2, titleY, -1)
    }

    override fun method_25420(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        method_52752(context)
    }

    /**
     * Scrolls only when the pointer is vertically inside the list and the tab has something to
     * scroll. One step moves one row: verticalAmount 1.0 with scrollAmount 44 gives 22, clamped to
     * between 0 and maxScroll.
     */
    override fun method_25401(mouseX: Double, mouseY: Double, horizontalAmount: Double, verticalAmount: Double): Boolean {
        if (mouseY < listTop || mouseY > listBottom || maxScroll <= 0.0) {
            return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount)
        }
        scrollAmount = (scrollAmount - verticalAmount * rowHeight).coerceIn(0.0, maxScroll)
        return true
    }

    /**
     * Null sections are replaced with fresh defaults and stored into config before any field is
     * made, so every setter writes into the objects that saveAndClose later saves. Call order here
     * is the row order within each tab.
     */
    private fun buildEntries() {
        val config = ModConfigManager.get()
        val dropsConfig = config.drops ?: DropConfig().also { config.drops = it }
        val groundConfig = config.groundStacking ?: GroundStackingConfig().also { config.groundStacking = it }
        val classChances = config.classCoreChances ?: ModConfig.defaultClassCoreChances().also { config.classCoreChances = it }
        val qualityChances = config.qualityChances ?: ModConfig.defaultQualityChances().also { config.qualityChances = it }

        // With no stored chance, 0.25 is shown as 25.
        addPercentField(
            ConfigTab.DROPS,
            class_2561.method_43471("config.monster-core.option.default_drop_chance"),
            dropsConfig.defaultChance ?: 0.25
        ) { dropsConfig.defaultChance = it }
        addStringField(
            ConfigTab.DROPS,
            class_2561.method_43471("config.monster-core.option.default_drop_item"),
            dropsConfig.defaultItem ?: "monster-core:raw_classcore"
        ) { dropsConfig.defaultItem = it }
        addToggleField(
            ConfigTab.DROPS,
            class_2561.method_43471("config.monster-core.option.debug_logging"),
            dropsConfig.debugLogging ?: false
        ) { dropsConfig.debugLogging = it }

        // A minimum of 1 holds for the stack size and the interval. Particle count may be 0.
        addIntField(
            ConfigTab.GROUND,
            class_2561.method_43471("config.monster-core.option.ground_max_stack"),
            groundConfig.maxStack ?: GroundStackingConfig.DEFAULT_MAX_STACK,
            1
        ) { groundConfig.maxStack = it }
        addDoubleField(
            ConfigTab.GROUND,
            class_2561.method_43471("config.monster-core.option.ground_merge_radius"),
            groundConfig.mergeRadius ?: GroundStackingConfig.DEFAULT_MERGE_RADIUS,
            0.0
        ) { groundConfig.mergeRadius = it }
        addIntField(
            ConfigTab.GROUND,
            class_2561.method_43471("config.monster-core.option.ground_merge_interval"),
            groundConfig.mergeIntervalTicks ?: GroundStackingConfig.DEFAULT_MERGE_INTERVAL_TICKS,
            1
        ) { groundConfig.mergeIntervalTicks = it }
        addDoubleField(
            ConfigTab.GROUND,
            class_2561.method_43471("config.monster-core.option.ground_label_distance"),
            groundConfig.labelDistance ?: GroundStackingConfig.DEFAULT_LABEL_DISTANCE,
            0.0
        ) { groundConfig.labelDistance = it }
        addToggleField(
            ConfigTab.GROUND,
            class_2561.method_43471("config.monster-core.option.ground_merge_effects"),
            groundConfig.enableMergeEffects ?: true
        ) { groundConfig.enableMergeEffects = it }
        addStringField(
            ConfigTab.GROUND,
            class_2561.method_43471("config.monster-core.option.ground_merge_particle"),
            groundConfig.mergeParticle ?: GroundStackingConfig.DEFAULT_MERGE_PARTICLE
        ) { groundConfig.mergeParticle = it }
        addIntField(
            ConfigTab.GROUND,
            class_2561.method_43471("config.monster-core.option.ground_merge_particle_count"),
            groundConfig.mergeParticleCount ?: GroundStackingConfig.DEFAULT_MERGE_PARTICLE_COUNT,
            0
        ) { groundConfig.mergeParticleCount = it }
        addStringField(
            ConfigTab.GROUND,
            class_2561.method_43471("config.monster-core.option.ground_merge_sound"),
            groundConfig.mergeSound ?: GroundStackingConfig.DEFAULT_MERGE_SOUND
        ) { groundConfig.mergeSound = it }
        addFloatField(
            ConfigTab.GROUND,
            class_2561.method_43471("config.monster-core.option.ground_merge_sound_volume"),
            groundConfig.mergeSoundVolume ?: GroundStackingConfig.DEFAULT_MERGE_SOUND_VOLUME,
            0.0f
        ) { groundConfig.mergeSoundVolume = it }
        addFloatField(
            ConfigTab.GROUND,
            class_2561.method_43471("config.monster-core.option.ground_merge_sound_pitch"),
            groundConfig.mergeSoundPitch ?: GroundStackingConfig.DEFAULT_MERGE_SOUND_PITCH,
            0.0f
        ) { groundConfig.mergeSoundPitch = it }

        // Rows come from the default map, so only its keys get a row, in its iteration order. Keys
        // found only in classChances get no row and stay in the map untouched.
        for ((key, defaultValue) in ModConfig.defaultClassCoreChances()) {
            val current = classChances[key] ?: defaultValue.toDouble()
            addDoubleField(
                ConfigTab.CLASS_CHANCES,
                class_2561.method_43469("config.monster-core.option.class_chance", key),
                current,
                0.0
            ) { classChances[key] = it }
        }

        for ((key, defaultValue) in ModConfig.defaultQualityChances()) {
            val current = qualityChances[key] ?: defaultValue.toDouble()
            addDoubleField(
                ConfigTab.QUALITY_CHANCES,
                class_2561.method_43469("config.monster-core.option.quality_chance", key),
                current,
                0.0
            ) { qualityChances[key] = it }
        }
    }

    /**
     * Each click flips the state and relabels the button. The apply closure reads the state only
     * at save time, so clicking twice saves the original value.
     */
    private fun addToggleField(tab: ConfigTab, label: class_2561, initialValue: Boolean, setter: (Boolean) -> Unit) {
        val state = ToggleState(initialValue)
        val button = class_4185.method_46430(toggleLabel(state.value)) { widget ->
            state.value = !state.value
            widget.method_25355(toggleLabel(state.value))
        }.method_46434(widgetX, 0, widgetWidth, widgetHeight).method_46431()
        addEntry(tab, label, button) { setter(state.value) }
    }

    private fun addStringField(tab: ConfigTab, label: class_2561, initialValue: String, setter: (String) -> Unit) {
        val field = createTextField(initialValue)
        // This raises the length limit on the text field, then sets the text again, since the
        // default limit cut it short. Saved values are trimmed of surrounding spaces.
        field.method_1880(128)
        field.method_1852(initialValue)
        addEntry(tab, label, field) {
            setter(field.method_1882().trim())
        }
    }

    /**
     * Text that does not parse falls back to initialValue, the value shown on opening. "abc" with
     * initial 64 saves 64, and "-3" with a minimum of 1 saves 1.
     */
    private fun addIntField(tab: ConfigTab, label: class_2561, initialValue: Int, minValue: Int? = null, setter: (Int) -> Unit) {
        val field = createTextField(initialValue.toString())
        addEntry(tab, label, field) {
            var value = parseInt(field.method_1882(), initialValue)
            if (minValue != null) {
                value = max(minValue, value)
            }
            setter(value)
        }
    }

    private fun addFloatField(
        tab: ConfigTab,
        label: class_2561,
        initialValue: Float,
        minValue: Float? = null,
        setter: (Float) -> Unit
    ) {
        // The float is widened to Double before formatting, so 1.0f shows as "1" but 0.8f shows as
        // 0.800000011920929.
        val field = createTextField(formatDecimal(initialValue.toDouble()))
        addEntry(tab, label, field) {
            var value = parseFloat(field.method_1882(), initialValue)
            // Values below minValue are raised to it. There is no upper bound.
            if (minValue != null && value < minValue) {
                value = minValue
            }
            setter(value)
        }
    }

    private fun addDoubleField(
        tab: ConfigTab,
        label: class_2561,
        initialValue: Double,
        minValue: Double? = null,
        setter: (Double) -> Unit
    ) {
        val field = createTextField(formatDecimal(initialValue))
        addEntry(tab, label, field) {
            // parseDouble accepts a comma as the decimal point, so "0,5" saves 0.5.
            var value = parseDouble(field.method_1882(), initialValue)
            if (minValue != null && value < minValue) {
                value = minValue
            }
            setter(value)
        }
    }

    // Shows the fraction as a percentage; values above 1.0 are taken as already being a percentage.
    private fun addPercentField(
        tab: ConfigTab,
        label: class_2561,
        currentFraction: Double,
        setter: (Double) -> Unit
    ) {
        // 0.25 shows as 25 and 1.0 as 100, while 5.0 stays 5, so saving it unchanged stores 0.05.
        val percent = if (currentFraction <= 1.0) currentFraction * 100.0 else currentFraction
        val field = createTextField(formatDecimal(percent))
        addEntry(tab, label, field) {
            var value = parseDouble(field.method_1882(), percent)
            if (value < 0.0) {
                value = 0.0
            }
            // Input is clamped to 0 through 100 and then divided: "50" saves 0.5 and "150" saves
            // 1.0.
            if (value > 100.0) {
                value = 100.0
            }
            setter(value / 100.0)
        }
    }

    /**
     * The widget is handed to method_37063 at y 0. Its real position is set later by
     * updateEntryLayout.
     */
    private fun addEntry(tab: ConfigTab, label: class_2561, widget: class_339, apply: () -> Unit) {
        entries += ConfigEntry(tab, label, widget)
        applyActions += apply
        method_37063(widget)
    }

    private fun createTextField(initialValue: String): class_342 {
        // Every text field is widgetWidth by widgetHeight at widgetX, with the message from
        // method_43473.
        val field = class_342(field_22793, widgetX, 0, widgetWidth, widgetHeight, class_2561.method_43473())
        field.method_1852(initialValue)
        return field
    }

    // Positions the widgets of the current tab by scroll offset and hides everything else.
    private fun updateEntryLayout() {
        // Rows start at listTop shifted up by the scroll offset. Rows scrolled above listTop or
        // past listBottom get a y outside the list, and they are then hidden.
        var y = listTop - scrollAmount.toInt()
        // y advances only for rows of the current tab, so rows of other tabs take no space.
        for (entry in entries) {
            if (entry.tab != currentTab) {
                // Rows of other tabs get both flags cleared whatever their position.
                entry.widget?.field_22764 = false
                entry.widget?.field_22763 = false
                continue
            }
            val entryTop = y
            val entryBottom = y + rowHeight
            // A row counts as visible if any part of it overlaps the list area and none of it
            // reaches past the bottom, where the Done and Cancel buttons sit. Labels use the same
            // test, so a widget and its label appear and disappear together.
            val visible = entryBottom >= listTop && entryBottom <= listBottom
            entry.widget?.let { w ->
                w.method_46421(widgetX)
                // Centres the widget in its row: (22 - 20) / 2 puts it 1 pixel below the row top.
                w.method_46419(entryTop + (rowHeight - widgetHeight) / 2)
                w.field_22764 = visible
                w.field_22763 = visible
            }
            y += rowHeight
        }
    }

    /**
     * Must start at the same y and step by the same rowHeight as updateEntryLayout, or labels
     * would drift from their widgets.
     */
    private fun renderLabels(context: class_332) {
        var y = listTop - scrollAmount.toInt()
        // Centres text in the row. If field_2000 were 9, the inset would be (22 - 9) / 2 = 6 by
        // integer division.
        val textYInset = (rowHeight - field_22793.field_2000) / 2
        for (entry in entries) {
            if (entry.tab != currentTab) continue
            val entryTop = y
            val entryBottom = y + rowHeight
            if (entryBottom >= listTop && entryBottom <= listBottom) {
                val labelY = entryTop + textYInset
                context.method_27535(field_22793, entry.label, labelX, labelY, -1)
            }
            y += rowHeight
        }
    }

    /**
     * With 12 rows, 264 pixels against 152 visible gives maxScroll 112, while 5 rows, 110 pixels,
     * give 0. The clamp matters after setTab restores an offset.
     */
    private fun updateScrollLimits() {
        val contentHeight = entries.count { it.tab == currentTab } * rowHeight
        val visibleHeight = listBottom - listTop
        maxScroll = max(0.0, (contentHeight - visibleHeight).toDouble())
        if (scrollAmount > maxScroll) {
            scrollAmount = maxScroll
        }
    }

    /**
     * Apply closures must run before normalize so that it sees the edited values. They run in
     * registration order, then the config is saved and method_25419 returns to parent.
     */
    private fun saveAndClose() {
        for (action in applyActions) {
            action()
        }
        val config = ModConfigManager.get()
        config.normalize(false)
        ModConfigManager.save()
        method_25419()
    }

    /**
     * Each tab is at least 60 wide, or its text width plus 14, and the row is centred. Widths 60,
     * 70, 90 and 100 with 3 gaps of 4 total 332, so on a width of 400 the row starts at x 34.
     */
    private fun buildTabs() {
        val tabs = ConfigTab.values()
        val spacing = 4
        val widths = tabs.map { tab ->
            max(60, field_22793.method_27525(class_2561.method_43471(tab.titleKey)) + 14)
        }
        val totalWidth = widths.sum() + spacing * (tabs.size - 1)
        var x = (field_22789 - totalWidth) / 2
        val y = tabY
        tabs.forEachIndexed { index, tab ->
            val tabWidth = widths[index]
            val button = class_4185.method_46430(class_2561.method_43471(tab.titleKey)) { setTab(tab) }
                .method_46434(x, y, tabWidth, tabHeight)
                .method_46431()
            tabButtons[tab] = button
            method_37063(button)
            x += tabWidth + spacing
        }
    }

    private fun setTab(tab: ConfigTab) {
        // Re-clicking the current tab does nothing, so its scroll is not reset.
        if (tab == currentTab) {
            return
        }
        scrollByTab[currentTab] = scrollAmount
        currentTab = tab
        scrollAmount = scrollByTab[currentTab] ?: 0.0
        // Limits are recomputed before layout, so a restored offset is clamped before widgets are
        // placed.
        updateScrollLimits()
        updateEntryLayout()
        updateTabButtons()
    }

    private fun updateTabButtons() {
        for ((tab, button) in tabButtons) {
            // Only the current tab's button gets field_22763 false, and every other tab button
            // gets true.
            button.field_22763 = tab != currentTab
        }
    }

    private fun toggleLabel(enabled: Boolean): class_2561 {
        return class_2561.method_43471(if (enabled) "options.on" else "options.off")
    }

    /**
     * Both decimal parsers trim and turn commas into dots, and anything still unparseable returns
     * fallback.
     */
    private fun parseDouble(text: String, fallback: Double): Double {
        val normalized = text.trim().replace(',', '.')
        return normalized.toDoubleOrNull() ?: fallback
    }

    private fun parseFloat(text: String, fallback: Float): Float {
        val normalized = text.trim().replace(',', '.')
        return normalized.toFloatOrNull() ?: fallback
    }

    /**
     * Commas are not removed here, so "1,000" returns fallback.
     */
    private fun parseInt(text: String, fallback: Int): Int {
        val normalized = text.trim()
        return normalized.toIntOrNull() ?: fallback
    }

    /**
     * Whole values drop the ".0": 25.0 becomes "25" and 2.5 stays "2.5".
     */
    private fun formatDecimal(value: Double): String {
        return if (value % 1.0 == 0.0) value.toInt().toString() else value.toString()
    }
}
