package compose

import androidx.compose.ui.focus.FocusDirection

/**
 * Adapter for androidx.compose.ui.focus.FocusManager: moveFocus takes the inline class FocusDirection
 * (mangled moveFocus-3ESFkO8), so Java reaches it here with the raw Int (1 Next ... 6 Down, 7 Enter, 8 Exit).
 */
object FocusManager {
    /** FocusManager.moveFocus with a raw FocusDirection value. */
    @JvmStatic
    fun moveFocus(focusManager: androidx.compose.ui.focus.FocusManager, focusDirection: Int): Boolean =
        focusManager.moveFocus(
            when (focusDirection) {
                1 -> FocusDirection.Next
                2 -> FocusDirection.Previous
                3 -> FocusDirection.Left
                4 -> FocusDirection.Right
                5 -> FocusDirection.Up
                6 -> FocusDirection.Down
                7 -> FocusDirection.Enter
                else -> FocusDirection.Exit
            }
        )
}
