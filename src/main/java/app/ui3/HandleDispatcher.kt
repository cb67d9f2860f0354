/*
 * Adapts a three-argument drag callback to onHandleDragged. Each call reads cachedState from the
 * start and end holders at that moment, not at construction, so it forwards whatever coordinates
 * were stored there last. Both kinds take the same path.
 */
package app.ui3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.editor.ProjectEditorViewModel

// Both kinds forward the drag of a handle together with the current start and end coordinates.
class HandleDispatcher(
  val owner: ProjectEditorViewModel,
  val label: String,
  val start: StateHolder,
  val end: StateHolder,
  val kind: Int,
) : (Offset, LayoutCoordinates, Long) -> Unit {
  override fun invoke(event: Offset, handle: LayoutCoordinates, amount: Long) {
    when (kind) {
      0 -> {
        // Event is passed as the position and amount unchanged. The handle's own coordinates
        // travel between the holder coordinates and the position.
        val startCoords = start.cachedState
        val endCoords = end.cachedState
        val position = event
        onHandleDragged(owner, label, startCoords, endCoords, handle, position, amount)
      }
      else -> {
        val startCoords = start.cachedState
        val endCoords = end.cachedState
        val position = event
        onHandleDragged(owner, label, startCoords, endCoords, handle, position, amount)
      }
    }
  }
}
