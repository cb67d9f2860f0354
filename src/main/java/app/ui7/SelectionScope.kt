package app.ui7

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Inside the content of a node that the morph draws as its own layer. The nodes in hiddenKeys
 * are drawn by their own layers, so their copies inside this content are hidden.
 */
data class SelectionScope(
    val hiddenKeys: Set<Any?>,
) : MorphEvent {
    /**
     * Keys listed in hiddenKeys get alpha 0; all others are fully opaque.
     */
    fun applyLayer(layer: GraphicsLayerScope, key: Any?) {
        layer.alpha = if (hiddenKeys.contains(key)) 0f else 1f
    }
}
