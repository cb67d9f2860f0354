package n2

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onKeyEvent

/** KeyInputModifierKt (n2.d_2): d = Modifier.onKeyEvent(handler), the handler answering whether it took the key. */
object d_2 {
    fun d(modifier: Modifier, handler: (Any?) -> Unit): Modifier {
        @Suppress("UNCHECKED_CAST")
        val onKey = handler as (Any?) -> Any?
        return modifier.onKeyEvent { onKey(it) as Boolean }
    }
}
