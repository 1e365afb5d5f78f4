/*
 * Shared sizes, keys and layout numbers for the wallet grid. There is one row per quality and one
 * column per class, each listed from lowest to highest. It also holds the paging math and the
 * texture offsets that give each column its own slot background.
 */
package net.quavivel.monstercore.wallet

object WalletConstants {
    const val WALLET_COLUMNS = 7
    const val VALID_TAG = "valid_item"
    const val WALLET_MAX_STACK = 64

    val QUALITIES = listOf("X", "X+", "X++", "XX", "XX+", "XXX", "XXX+", "XXX++", "XXX+++")
    val CLASSES = listOf("F", "E", "D", "C", "B", "A", "S")
    val WALLET_ROWS = QUALITIES.size
    /**
     * Nine qualities by seven columns gives 63 slots; slot index is row * 7 + column.
     */
    val WALLET_SIZE = QUALITIES.size * WALLET_COLUMNS

    const val PAGE_ROWS = 5
    /**
     * Ceiling division: (9 + 5 - 1) / 5 = 2 pages, the second showing four rows.
     */
    val PAGE_COUNT = (WALLET_ROWS + PAGE_ROWS - 1) / PAGE_ROWS

    const val WALLET_SLOT_START_X = 60
    const val WALLET_SLOT_START_Y = 7
    const val WALLET_SLOT_SPACING = 16
    const val WALLET_SLOT_SIZE = 16
    const val WALLET_SLOT_VISUAL_SIZE = 16
    const val WALLET_SLOT_REGION_SIZE = WALLET_SLOT_VISUAL_SIZE + 2
    const val WALLET_SLOT_TEXTURE_U = 176
    const val WALLET_SLOT_TEXTURE_V = 0
    /**
     * Columns 0 to 3 sit in one texture row, 18 pixels apart; columns 4 to 6 repeat those offsets
     * one row lower (V + 18).
     */
    private val SLOT_U_BY_COL = intArrayOf(0, 18, 36, 54, 0, 18, 36)
    private val SLOT_V_BY_COL = intArrayOf(0, 0, 0, 0, 18, 18, 18)

    fun getSlotTextureU(col: Int): Int {
        // Columns outside 0..6 fall back to the base coordinate.
        return if (col in SLOT_U_BY_COL.indices) WALLET_SLOT_TEXTURE_U + SLOT_U_BY_COL[col] else WALLET_SLOT_TEXTURE_U
    }

    fun getSlotTextureV(col: Int): Int {
        return if (col in SLOT_V_BY_COL.indices) WALLET_SLOT_TEXTURE_V + SLOT_V_BY_COL[col] else WALLET_SLOT_TEXTURE_V
    }

    const val PLAYER_INV_X = 8
    const val PLAYER_INV_Y = 92
    const val PLAYER_INV_ROW_SPACING = 18
    const val PLAYER_HOTBAR_Y = 150
}
