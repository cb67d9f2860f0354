/*
 * Wraps an Android KeyEvent so that equality, hash and text all delegate to the wrapped event.
 */
package app.input

import android.view.KeyEvent

class KeyEventWrapper(
    val event: KeyEvent
) {
    override fun equals(other: Any?): Boolean {
        // A null other fails the type check, so the result is false.
        if (!(other is KeyEventWrapper)) return false
        return event == other.event
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$event)"
    }
}
