/*
 * Resets or queries a pair of Compose states, chosen by a kind tag. For kinds 0 to 10, invoke
 * writes fixed reset values into both states. Kind 11 reverts the shared session's work mode, and
 * any other kind returns a quadrant number computed from the two states. Several kinds share one
 * branch, so different call sites can use their own tags for the same reset. Kinds 0 to 11 return
 * Unit, while the fallback returns an Int.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.update.AppContainer
import app.update.WorkMode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

class StateResetAction(
    val kind: Int,
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // Both states are untyped, so these writes are not checked against the type the
            // readers expect.
            0, 1, 2, 3, 4 -> {
                firstState.value = -1
                secondState.value = false
                return Unit
            }
            5, 6, 7 -> {
                firstState.value = false
                secondState.value = ""
                return Unit
            }
            8 -> {
                firstState.value = null
                secondState.value = null
                return Unit
            }
            9, 10 -> {
                firstState.value = false
                secondState.value = emptySet<Any?>()
                return Unit
            }
            11 -> {
                // When first holds ADVANCED, the shared session manager is returned to NORMAL;
                // otherwise only second is set to false.
                if ((firstState.value as WorkMode?) == WorkMode.ADVANCED) {
                    val controller = AppContainer.instance.sessionManager
                    val stateHolder = controller._mode
                    // The check skips the stop and refresh when the mode is already NORMAL; the
                    // stop comes before the mode change and the refresh after it.
                    if (stateHolder.value != WorkMode.NORMAL) {
                        controller.stopController(false)
                        stateHolder.value = WorkMode.NORMAL
                        controller.refresh()
                    }
                } else {
                    secondState.value = false
                }
                return Unit
            }
            else -> {
                // quadrant (1..4) of the position relative to the origin, 0 while either value is missing
                val leftObj = firstState
                val rightObj = secondState
                val res = if (leftObj.value != null && rightObj.value != null) {
                    val leftValue = leftObj.value as LayoutCoordinates
                    // The origin: the coordinates' own position in the root (localToRoot of Offset.Zero, GUESS
                    // between root and window).
                    val offset = leftValue.localToRoot(Offset.Zero).packedValue
                    val rightValue = rightObj.value as Offset
                    val pos = rightValue.packedValue
                    // Each packed value holds x in its high 32 bits and y in its low 32 bits as
                    // float bits; for example, position (10, 5) against origin (20, 30) gives px
                    // <= ox and py < oy, so quadrant 1.
                    val px = Float.fromBits((pos shr 32).toInt())
                    val py = Float.fromBits((pos and 0xFFFFFFFFL).toInt())
                    val ox = Float.fromBits((offset shr 32).toInt())
                    val oy = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
                    // A point exactly on the origin's x counts as left (1 or 3), and a point at
                    // the origin's y counts as not above it (3 or 4).
                    if (px <= ox) {
                        if (py < oy) 1 else 3
                    } else {
                        if (py < oy) 2 else 4
                    }
                } else {
                    0
                }
                return res
            }
        }
    }
}
