/*
 * Layout callback that writes either the node origin's root-relative offset or the node's size
 * into a StateHolder, as selected by mode. Each write happens only when the new value differs from
 * the stored one.
 */
package app.ui7

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

class PositionTrackingCallback(
    private val state: StateHolder,
    private val mode: Int
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        when (mode) {
            // Mode 0 tracks the position, every other mode the size
            0 -> {
                // localToRoot of Offset.Zero gives the node's top-left corner in root coordinates.
                val newDrt = coordinates.localToRoot(Offset.Zero)
                if (state.lastValue.value != newDrt) {
                    state.lastValue.value = newDrt
                }
            }
            else -> {
                val newSize = coordinates.size
                // Comparing before assigning skips the write when the size is unchanged.
                if (state.currentValue.value != newSize) {
                    state.currentValue.value = newSize
                }
            }
        }
    }
}
