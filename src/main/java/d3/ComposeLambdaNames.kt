package d3

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

/** SemanticsModifierKt (d3.q_2): a = Modifier.semantics(mergeDescendants, properties). */
object q_2 {
    @JvmStatic
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Unit): Modifier =
        modifier.semantics(mergeDescendants) { properties(this) }
}
