package e9

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The graphicsLayer block of a layer-tree row's name and handles (kind 6, app.ui3.WeightedLabelLambda):
 * drawn at [value] opacity, as the row around it (app.draw.SizeLambda). GUESS: that the float is
 * the opacity.
 */
class LayoutLambda(val value: Float, val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = value
    }
}
