package net.quavivel.monstercore.screen

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.quavivel.monstercore.network.WalletGroupPayload
import net.quavivel.monstercore.wallet.WalletConstants
import net.minecraft.class_10799
import net.minecraft.class_1661
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_332
import net.minecraft.class_465
import net.minecraft.class_490
import net.minecraft.class_7919

/**
 * Client-side GUI for the wallet.
 * Renders rows of 7 wallet slots next to the player model.
 * Paginated to show 5 rows at a time.
 */
@Environment(EnvType.CLIENT)
class WalletScreen(
    handler: WalletScreenHandler,
    inventory: class_1661,
    title: class_2561
) : class_465<WalletScreenHandler>(handler, inventory, title) {

    private var pageButton: IconButtonWidget? = null
    private var groupButton: IconButtonWidget? = null

    init {
        // The 176x174 frame matches the texture region drawn in method_2389; the player inventory
        // rows end at y 150 plus one 18px row.
        field_2792 = 176
        field_2779 = 174
        // Title and inventory label positions are pushed far off screen so the vanilla labels are
        // not drawn over the custom background.
        field_25268 = -1000
        field_25270 = -1000
    }

    override fun method_25426() {
        super.method_25426()

        // Page button at top-right of player box, group button at its bottom-right
        // Player box is at (x+8, y+8) to (x+56, y+78)
        val playerBoxLeft = field_2776 + 8
        // These bounds must match drawPlayerModel, which computes the same box from the centered
        // origin.
        val playerBoxTop = field_2800 + 8
        val playerBoxRight = field_2776 + 56
        val playerBoxBottom = field_2800 + 78

        val pageButtonX = playerBoxRight - BUTTON_SIZE
        // Raised 2px above the box top, so the button sits slightly outside the player box edge.
        val pageButtonY = playerBoxTop - 2

        // Individual page button (top-right with arrow icon)
        pageButton = IconButtonWidget(
            pageButtonX,
            pageButtonY,
            BUTTON_SIZE,
            BUTTON_SIZE,
            ICON_TEXTURE,
            ARROW_ICON_U,
            ICON_V,
            ICON_TEXTURE_WIDTH,
            ICON_TEXTURE_HEIGHT,
            BUTTON_SIZE,
            BUTTON_SIZE,
            class_2561.method_43470("Page"),
            {
                // Toggle to next page
                field_2797.nextPage()
                // The tooltip text is fixed when set, so it has to be rebuilt after every page
                // change or it keeps showing the old page number.
                updatePageButton()
            }
        )
        method_37063(pageButton)

        // Group button (bottom-right of player box with pig icon)
        val groupButtonX = pageButtonX
        // Shares the page button's x so both buttons line up on the box's right edge, 16px wide
        // (x+40 to x+56).
        val groupButtonY = playerBoxBottom - BUTTON_SIZE

        groupButton = IconButtonWidget(
            groupButtonX,
            groupButtonY,
            BUTTON_SIZE,
            BUTTON_SIZE,
            ICON_TEXTURE,
            PIG_ICON_U,
            ICON_V,
            ICON_TEXTURE_WIDTH,
            ICON_TEXTURE_HEIGHT,
            BUTTON_SIZE,
            BUTTON_SIZE,
            class_2561.method_43471("button.monster-core.wallet_group"),
            {
                // Grouping is applied by the server; the client only sends the empty payload and
                // waits for the resulting slot sync.
                ClientPlayNetworking.send(WalletGroupPayload)
            }
        )
        groupButton?.method_47400(class_7919.method_47407(class_2561.method_43471("button.monster-core.wallet_group")))
        method_37063(groupButton)

        // Sets the initial "Page 1/N" tooltip; method_25426 also runs again on resize, which
        // rebuilds both buttons.
        updatePageButton()
    }

    override fun method_2389(context: class_332, delta: Float, mouseX: Int, mouseY: Int) {
        // Same centering as the handler's screen origin, so wallet slot positions (60, 7) line up
        // with the drawn slot backgrounds.
        val originX = (field_22789 - field_2792) / 2
        val originY = (field_22790 - field_2779) / 2

        // Draw background texture
        context.method_25290(
            class_10799.field_56883,
            TEXTURE,
            originX, originY,
            0f, 0f,
            field_2792, field_2779,
            256, 256
        )

        // Draw wallet slots
        drawWalletSlots(context, originX, originY)

        // Draw player model in top-left box
        drawPlayerModel(context, originX, originY, mouseX, mouseY)
    }

    override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        // The game draws the background before this, so the slots, items and tooltip from these
        // calls render on top of it.
        super.method_25394(context, mouseX, mouseY, delta)
        method_2380(context, mouseX, mouseY)
    }

    /**
     * Draw empty slot textures behind each wallet slot position
     * for the rows on the current page.
     */
    private fun drawWalletSlots(context: class_332, originX: Int, originY: Int) {
        val currentPage = field_2797.page
        val startRow = currentPage * WalletConstants.PAGE_ROWS
        // The last page may hold fewer than 5 rows; for example 12 rows gives 5, 5, then 2 rows on
        // page index 2.
        val rowsOnPage = minOf(WalletConstants.WALLET_ROWS - startRow, WalletConstants.PAGE_ROWS)

        // The same offsets place the slots in WalletScreenHandler, so backgrounds and items line
        // up.
        val startX = originX + WalletConstants.WALLET_SLOT_START_X  // After player box + divider
        val startY = originY + WalletConstants.WALLET_SLOT_START_Y

        // Slots are spaced 16px apart; each draws a 16x16 area taken from
        // an 18x18 texture region, centered within the slot spacing
        val slotSize = WalletConstants.WALLET_SLOT_SPACING
        val itemSize = WalletConstants.WALLET_SLOT_VISUAL_SIZE
        val regionSize = WalletConstants.WALLET_SLOT_REGION_SIZE
        // With equal spacing and drawn size this is 0; a larger spacing would center each icon
        // inside its cell.
        val slotOffset = (slotSize - itemSize) / 2

        for (row in 0 until rowsOnPage) {
            for (slot in 0 until WalletConstants.WALLET_COLUMNS) {
                // Spacing uses itemSize, so slotSize has no effect on position here.
                val itemX = startX + slot * itemSize
                val itemY = startY + row * itemSize
                val drawX = itemX + slotOffset
                val drawY = itemY + slotOffset

                // Slot background depends only on the column, so every row shows the same seven
                // textures.
                val textureU = WalletConstants.getSlotTextureU(slot)
                val textureV = WalletConstants.getSlotTextureV(slot)
                context.method_25302(
                    class_10799.field_56883,
                    TEXTURE,
                    drawX, drawY,
                    textureU.toFloat(), textureV.toFloat(),
                    itemSize, itemSize,
                    regionSize, regionSize,
                    256, 256
                )
            }
        }
    }

    /**
     * Draw player model in the top-left box.
     * Box is at (x+8, y+8) to (x+56, y+78).
     */
    private fun drawPlayerModel(context: class_332, originX: Int, originY: Int, mouseX: Int, mouseY: Int) {
        val client = field_22787 ?: return
        // No player model is drawn before the client player exists.
        val player = client.field_1724 ?: return

        // Player box bounds
        val boxLeft = originX + 8
        val boxRight = originX + 56
        val boxTop = originY + 8
        val boxBottom = originY + 78

        // 30 is the model scale and 0.0625 the vertical offset; the mouse position makes the model
        // face the cursor.
        class_490.method_2486(
            context,
            boxLeft, boxTop,
            boxRight, boxBottom,
            30,
            0.0625f,
            mouseX.toFloat(),
            mouseY.toFloat(),
            player
        )
    }

    private fun updatePageButton() {
        pageButton?.method_47400(
            class_7919.method_47407(
                class_2561.method_43470("Page ${field_2797.page + 1}/${field_2797.pageCount}")
            )
        )
    }

    companion object {
        private val TEXTURE = class_2960.method_60655("monster-core", "textures/gui/wallet_inventory.png")
        private val ICON_TEXTURE = class_2960.method_60655("monster-core", "textures/gui/wallet.png")
        private const val BUTTON_SIZE = 16
        private const val ICON_SIZE = 16
        private const val ICON_TEXTURE_WIDTH = 48
        private const val ICON_TEXTURE_HEIGHT = 32
        private const val ICON_V = 0
        private const val PIG_ICON_U = 16
        private const val ARROW_ICON_U = 32
    }
}
