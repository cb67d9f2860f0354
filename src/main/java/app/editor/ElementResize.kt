/*
 * Records a resize in progress: the pointer, element path, corner number and pointer-to-corner
 * offset.
 */
package app.editor

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId

data class ElementResize(
    val pointerId: PointerId,
    val elementPath: String,
    val corner: Int,
    val pointerToCornerOffsetPx: Offset,
) : DragState
