package app.ui3

// Both kinds store the received coordinates in the holder.
class CoordsSetter(val holder : StateHolder, val kind : Int) : (androidx.compose.ui.layout.LayoutCoordinates) -> Unit {
  /**
   * The kind does not change the result: every kind stores p1 into holder and replaces the value
   * stored before.
   */
  override fun invoke(p1 : androidx.compose.ui.layout.LayoutCoordinates): Unit {
    when (kind) {
      0 -> holder.cachedState = p1
      else -> holder.cachedState = p1
    }
  }
}
