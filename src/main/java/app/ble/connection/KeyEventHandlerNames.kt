package app.ble.connection

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * KeyEventHandler's key tests: material3 1.5.0-alpha18 DatePickerKt's private one-line
 * isTab-ZmokQxo (q), isDirectionLeft-ZmokQxo (r) and isDirectionRight-ZmokQxo (s) (javap),
 * written over the public Key API. Kind 1's `forward ? r : s` is the library's
 * isDirectionForward(event, isRtl).
 */
object e3_2 {
    /** A key-down Tab without Shift. */
    @JvmStatic
    fun q(event: android.view.KeyEvent): Boolean {
        val key = androidx.compose.ui.input.key.KeyEvent(event)
        return !key.isShiftPressed && key.type == KeyEventType.KeyDown && key.key == Key.Tab
    }

    /** A key-down DirectionLeft. */
    @JvmStatic
    fun r(event: android.view.KeyEvent): Boolean {
        val key = androidx.compose.ui.input.key.KeyEvent(event)
        return key.type == KeyEventType.KeyDown && key.key == Key.DirectionLeft
    }

    /** A key-down DirectionRight. */
    @JvmStatic
    fun s(event: android.view.KeyEvent): Boolean {
        val key = androidx.compose.ui.input.key.KeyEvent(event)
        return key.type == KeyEventType.KeyDown && key.key == Key.DirectionRight
    }
}
