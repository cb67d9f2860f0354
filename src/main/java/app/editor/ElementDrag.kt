/*
 * Records a drag in progress: the pointer, the element's path, its starting position and the
 * pointer's starting canvas position.
 */
package app.editor

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId

data class ElementDrag(
    val pointerId: PointerId,
    val elementPath: String,
    val startElementX: Int,
    val startElementY: Int,
    val startCanvasPointer: Offset,
) : DragState
