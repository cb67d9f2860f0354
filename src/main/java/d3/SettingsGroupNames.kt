package d3

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** SemanticsPropertyReceiver (d3.a0_2). */
typealias a0_2 = SemanticsPropertyReceiver

/** SemanticsActions (d3.n_2): v = Dismiss, t = Expand, u = Collapse (the modal sheet's three). */
object n_2 {
    @JvmField val v = SemanticsActions.Dismiss
    @JvmField val t = SemanticsActions.Expand
    @JvmField val u = SemanticsActions.Collapse
}

/** AccessibilityAction(label, action) (d3.a_2); the actions handed to it return a Boolean. */
@Suppress("UNCHECKED_CAST")
fun a_2(label: String?, action: Function0<*>): AccessibilityAction<() -> Boolean> =
    AccessibilityAction(label, action as () -> Boolean)
