package app.lambdas

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The graphicsLayer block of a layer-tree row's type icon (kind 8, app.ui3.TreeNodeContent): the
 * icon card drawn at [value] opacity, as its row (app.draw.SizeLambda). GUESS: that the float is
 * the opacity.
 */
class FloatLambda(val value: Float, val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = value
    }
}
