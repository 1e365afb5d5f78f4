/*
 * Client-side screen for the fusion furnace. It draws a 176 by 166 panel texture and centers the
 * title. It overlays a progress bar and a fuel gauge, sized from the handler's scaled values. A
 * 16-pixel icon button in the top right corner sends the furnace's block position to the server in
 * an OpenFusionStoragePayload. Layout sizes are fixed in init, the button is rebuilt each time the
 * screen initializes, and each frame draws the background, then slots and items, then the tooltip.
 */
package net.quavivel.monstercore.screen

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.quavivel.monstercore.network.OpenFusionStoragePayload
import net.minecraft.class_10799
import net.minecraft.class_1661
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_332
import net.minecraft.class_465
import net.minecraft.class_7919

@Environment(EnvType.CLIENT)
class FusionFurnaceScreen(
    handler: FusionFurnaceScreenHandler,
    inventory: class_1661,
    title: class_2561,
) : class_465<FusionFurnaceScreenHandler>(handler, inventory, title) {
    private val texture: class_2960 =
        class_2960.method_60655("monster-core", "textures/gui/fusion_furnace.png")
    private val storageButtonTexture: class_2960 =
        class_2960.method_60655("monster-core", "textures/gui/storage_button.png")

    init {
        this.field_2792 = 176
        this.field_2779 = 166
        this.field_25268 = 6
        this.field_25270 = -1000
    }

    override fun method_25426() {
        super.method_25426()
        // Centers the title across the panel width; a title 60 pixels wide gives (176 - 60) / 2 =
        // 58.
        this.field_25267 = (this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2

        // Top-left corner of the panel on screen, computed the same way as in the background pass
        // so the button lines up with the texture.
        val x = (field_22789 - field_2792) / 2
        val y = (field_22790 - field_2779) / 2
        val size = STORAGE_BUTTON_SIZE
        val spaceFromRight = 6
        val spaceFromTop = 4
        // With the 176-wide panel this gives x + 154 and y + 4, so the 16-pixel button ends 6
        // pixels short of the right edge.
        val buttonX = x + field_2792 - size - spaceFromRight
        val buttonY = y + spaceFromTop
        
        val storageText = class_2561.method_43470("Storage")
        val button = IconButtonWidget(
            buttonX,
            buttonY,
            size,
            size,
            storageButtonTexture,
            STORAGE_BUTTON_U,
            STORAGE_BUTTON_V,
            STORAGE_BUTTON_TEXTURE_WIDTH,
            STORAGE_BUTTON_TEXTURE_HEIGHT,
            STORAGE_BUTTON_TEXTURE_WIDTH,
            size,
            storageText,
        ) {
            // Runs on press: it reads the position of the furnace block this screen's handler is
            // bound to and asks the server to open its storage; nothing changes locally.
            val pos = field_2797.blockEntity.method_11016()
            ClientPlayNetworking.send(OpenFusionStoragePayload(pos))
        }
        button.method_47400(class_7919.method_47407(class_2561.method_43470("Storage")))
        method_37063(button)
    }

    override fun method_2388(context: class_332, mouseX: Int, mouseY: Int) {
        context.method_51439(field_22793, field_22785, field_25267, field_25268, -1, false)
    }

    override fun method_2389(
        context: class_332,
        delta: Float,
        mouseX: Int,
        mouseY: Int,
    ) {
        val x = (field_22789 - field_2792) / 2
        val y = (field_22790 - field_2779) / 2

        context.method_25290(
            class_10799.field_56883,
            texture,
            x,
            y,
            0.0f,
            0.0f,
            field_2792,
            field_2779,
            256,
            256,
        )

        // Bar width out of 24 pixels; at progress 50 of 200 the handler returns 50 * 24 / 200 = 6,
        // and a result of 0 draws nothing.
        val progressWidth = field_2797.getScaledProgress(24)
        if (progressWidth > 0) {
            val progressX = x + 79
            val progressY = y + 34
            context.method_25294(progressX, progressY, progressX + progressWidth, progressY + 16, -0x6000)
        }

        val fuelHeight = field_2797.getScaledFuel(14)
        if (fuelHeight > 0) {
            val fuelX = x + 56
            val fuelY = y + 36
            // The bottom edge stays at fuelY + 14 and the top moves down as fuel runs out; with 3
            // of 14 pixels left the bar spans fuelY + 11 to fuelY + 14.
            context.method_25294(fuelX, fuelY + (14 - fuelHeight), fuelX + 14, fuelY + 14, -0xc03801)
        }
    }

    override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        // The game draws the background before this, so the slots and items from super land on
        // top of it, and the tooltip comes last so it sits above everything.
        super.method_25394(context, mouseX, mouseY, delta)
        method_2380(context, mouseX, mouseY)
    }

    companion object {
        private const val STORAGE_BUTTON_SIZE = 16
        private const val STORAGE_BUTTON_TEXTURE_WIDTH = 16
        private const val STORAGE_BUTTON_TEXTURE_HEIGHT = 32
        private const val STORAGE_BUTTON_U = 0
        private const val STORAGE_BUTTON_V = 0
    }
}
