package slots

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.traversalIndex

/**
 * A semantics block R8 merged under this name, by [kind]. Kind 25 is the one SwitchLambda kind 2
 * hands to clearAndSetSemantics for its text. GUESS: the text stands as a heading (no file holds
 * the body; it captures nothing). Kind 4 is MoreActionsMenu's button's (app.ui7.ToggleContent):
 * GUESS: it comes first in traversal, as in material3's FloatingActionButtonMenu sample (traversalIndex
 * -1; it captures nothing, so no state or label of the button).
 */
class SlotLambda(@JvmField val kind: Int) : app.functions.Function1 {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            25 -> (obj as SemanticsPropertyReceiver).heading()
            4 -> (obj as SemanticsPropertyReceiver).traversalIndex = -1f
            else -> throw IllegalStateException("SlotLambda kind $kind is not written")
        }
        return Unit
    }
}
