@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.selection

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.isSelectionHandleInVisibleBound
import androidx.compose.foundation.text.selection.visibleBounds
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * foundation 1.11.1's Kotlin-internal selection helpers that app.compose.SelectionUpdateHandler (CoreTextField's
 * onGloballyPositioned block) calls: `TextFieldSelectionManager_androidKt.isSelectionHandleInVisibleBound`
 * and `SelectionManagerKt.visibleBounds`.
 */
object SelectionUtils {
    internal fun isHandleVisible(manager: TextFieldSelectionManager, isStartHandle: Boolean): Boolean =
        manager.isSelectionHandleInVisibleBound(isStartHandle)

    fun visibleBounds(coordinates: LayoutCoordinates): Rect = coordinates.visibleBounds()
}
