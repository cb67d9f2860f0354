package slots

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

/**
 * A semantics block R8 merged under this name, by [kind]. Kind 25 is the one SwitchLambda kind 2
 * hands to clearAndSetSemantics for its text. GUESS: the text stands as a heading (no file holds
 * the body; it captures nothing).
 */
class SlotLambda(@JvmField val kind: Int) : app.functions.Function1 {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            25 -> (obj as SemanticsPropertyReceiver).heading()
            else -> throw IllegalStateException("SlotLambda kind $kind is not written")
        }
        return Unit
    }
}
