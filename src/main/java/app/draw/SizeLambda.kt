package app.draw

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The graphicsLayer block of a layer-tree row (kind 7, app.ui3.SwitchRowContent) and of its
 * icon-and-name row (kind 3, app.ui3.IconLambda): the row drawn at [value] opacity, so the row
 * a drag leaves behind and the dragged copy show faded. GUESS: that the float is the opacity.
 */
class SizeLambda(val value: Float, val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        when (kind) {
            3 -> scope.alpha = value
            else -> scope.alpha = value
        }
    }
}
