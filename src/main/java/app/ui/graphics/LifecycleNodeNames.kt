package app.ui.graphics

import androidx.compose.ui.geometry.Rect

/**
 * LifecycleNode's ColorValue: the content bounds TextContextMenuToolbarHandlerNode keeps (a
 * Rect; javap foundation 1.11.1: previousContentBounds starts as Rect.Zero, position is the
 * bounds' topLeft). Empty is Rect.Zero's; packedSize() is the topLeft Offset's packed value.
 */
class ColorValue(@JvmField val rect: Rect) {
    fun packedSize(): Long = rect.topLeft.packedValue

    companion object {
        @JvmField
        val Empty = ColorValue(Rect.Zero)
    }
}
