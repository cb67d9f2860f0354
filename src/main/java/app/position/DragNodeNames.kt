// DragAndDropEvent.positionInRoot is Kotlin-internal in compose-ui (public in the jar).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.position

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.positionInRoot
import androidx.compose.ui.geometry.Offset

/** DragNode's DragPositions: ui's internal `DragAndDropEvent.positionInRoot` (the DragEvent's x, y). */
object DragPositions {
    fun positionOf(event: DragAndDropEvent): Offset = event.positionInRoot
}
