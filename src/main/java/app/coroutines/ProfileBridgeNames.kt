package app.coroutines

import app.geometry.IntOffset
import app.geometry.LayoutDirection

/**
 * ProfileBridge's LayoutMeasurer: compose-ui's `PopupPositionProvider.calculatePosition(anchorBounds,
 * windowSize, layoutDirection, popupContentSize)` under the copy's name, as foundation 1.11.1's
 * `contextmenu.ContextMenuPopupPositionProvider` implements it (the sizes packed in Longs).
 */
interface LayoutMeasurer {
    fun measureOffset(anchor: IntOffset, windowSize: Long, direction: LayoutDirection, contentSize: Long): Long
}
