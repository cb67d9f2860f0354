package app.ui8

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape

/**
 * LambdaSwitch case 0's state: a lazy grid's state rebuilt from its saved first visible item
 * index and scroll offset (LazyGridState's saver restore; ItemProviderImpl's state is the same
 * LazyGridState, and ActionHandler2 kind 10 saves the two numbers).
 */
typealias DeviceState = LazyGridState

/**
 * A static LambdaSwitch cases 1 and 2 read before they answer (R8 keeps the read of a class's
 * static for its initialisation); its value is not used.
 */
internal object RequestUtils {
    val emptyResult: List<Any?> = emptyList()
}

/** GraphicsLayerScope's shape, called by its setter's name (LambdaSwitch cases 7 and 8). */
internal fun GraphicsLayerScope.setShape(value: Shape) {
    shape = value
}

/** GraphicsLayerScope's clip, called by its setter's name (LambdaSwitch cases 7 and 8). */
internal fun GraphicsLayerScope.setClip(value: Boolean) {
    clip = value
}
