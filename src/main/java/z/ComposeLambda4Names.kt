package z

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * R8's merged lambda class z.s_2. Kind 8 is the layer block of app/ui/ComposeLambda4.kt's default
 * kind (the theme colours' card in the settings' 外观 group). GUESS: the card of a group item
 * that is neither first nor last, as app.ui9.bulletList draws the group's other rows: its small
 * corners all round (spacingSmall), clipped.
 */
fun s_2(kind: Int): (Any?) -> Any? = when (kind) {
    8 -> { scope ->
        val layer = scope as GraphicsLayerScope
        layer.shape = RoundedCornerShape(app.ui9.spacingSmall)
        layer.clip = true
    }
    else -> { _ -> throw IllegalStateException("z.s_2 kind $kind is not written") }
}
