/*
 * Button that draws only a region of a texture and runs the given lambda when pressed. The sheet
 * holds the normal icon with the hovered icon directly under it. Narration uses the default
 * message-based output.
 */
package net.quavivel.monstercore.screen

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_10799
import net.minecraft.class_11907
import net.minecraft.class_12225
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_332
import net.minecraft.class_4264
import net.minecraft.class_6382

@Environment(EnvType.CLIENT)
class IconButtonWidget(
    x: Int,
    y: Int,
    width: Int,
    height: Int,
    private val texture: class_2960,
    private val u: Int,
    private val v: Int,
    private val textureWidth: Int,
    private val textureHeight: Int,
    private val iconWidth: Int,
    private val iconHeight: Int,
    message: class_2561,
    private val onPressAction: () -> Unit,
) : class_4264(x, y, width, height, message) {

    override fun method_25306(input: class_11907) {
        onPressAction()
    }

    /**
     * With v = 0 and a 16-high icon, the normal state reads rows 0 to 15 of the 32-high sheet and
     * the hovered state reads rows 16 to 31.
     */
    override fun method_75752(context: class_332, mouseX: Int, mouseY: Int, deltaTicks: Float) {
        // The hovered icon sits directly below the normal one in the texture
        val drawV = v + if (method_49606()) iconHeight else 0
        context.method_25290(
            class_10799.field_56883,
            texture,
            method_46426(),
            method_46427(),
            u.toFloat(),
            drawV.toFloat(),
            iconWidth,
            iconHeight,
            textureWidth,
            textureHeight,
        )
    }

    // The button shows only its icon
    override fun method_75793(drawer: class_12225) {
    }

    override fun method_47399(builder: class_6382) {
        method_37021(builder)
    }
}
