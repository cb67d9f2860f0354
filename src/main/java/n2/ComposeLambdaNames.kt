package n2

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type

/**
 * KeyInputModifierKt (n2.d_2): d = Modifier.onKeyEvent(handler), the handler answering whether it took the key.
 * R8 merged KeyEvent_androidKt and Key_androidKt into the same class: c = KeyEvent.type (raw KeyEventType,
 * 2 = KeyDown), a = Key(nativeKeyCode) (raw Key value) (app.ble.connection.KeyEventHandler).
 */
object d_2 {
    fun d(modifier: Modifier, handler: (Any?) -> Unit): Modifier {
        @Suppress("UNCHECKED_CAST")
        val onKey = handler as (Any?) -> Any?
        return modifier.onKeyEvent { onKey(it) as Boolean }
    }

    @JvmStatic
    fun c(event: android.view.KeyEvent): Int = when (androidx.compose.ui.input.key.KeyEvent(event).type) {
        KeyEventType.KeyDown -> 2
        KeyEventType.KeyUp -> 1
        else -> 0
    }

    @JvmStatic
    fun a(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode
}

/** Key (n2.a_2): a = Key equality over raw values, p = Key.Tab, e = Key.DirectionDown (app.ble.connection.KeyEventHandler). */
object a_2 {
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second

    @JvmField
    val p: Long = Key.Tab.keyCode

    @JvmField
    val e: Long = Key.DirectionDown.keyCode
}
