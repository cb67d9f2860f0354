package app.ui3

import app.editor.ProjectEditorViewModel

// Both kinds forward the drag of a handle together with the current start and end coordinates.
class HandleDispatcher(
  val owner: ProjectEditorViewModel,
  val label: String,
  val start: StateHolder,
  val end: StateHolder,
  val kind: Int,
) : (a2.b_2, t2.u_2, Long) -> Unit {
  /**
   * Start and end are read on every call, so a drag always uses the coordinates most recently
   * stored, for example by CoordsSetter. Both kinds behave alike.
   */
  override fun invoke(event: a2.b_2, handle: t2.u_2, amount: Long) {
    when (kind) {
      0 -> {
        val startCoords = start.value
        val endCoords = end.value
        val position = event.a
        onHandleDragged(owner, label, startCoords, endCoords, handle, position, amount)
      }
      else -> {
        val startCoords = start.value
        val endCoords = end.value
        val position = event.a
        onHandleDragged(owner, label, startCoords, endCoords, handle, position, amount)
      }
    }
  }
}
