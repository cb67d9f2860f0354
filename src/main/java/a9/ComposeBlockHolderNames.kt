package a9

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selectableGroup

/**
 * R8's merged semantics lambdas (a9.b_2): kind 29 is foundation's Modifier.selectableGroup() block
 * (`semantics { selectableGroup() }`), which NavigationBar's row and NavigationRail's column
 * (ComposeBlockHolder kinds 3 and 4) hand to their semantics; its other kinds are not known.
 */
fun b_2(kind: Int): (Any?) -> Unit =
    if (kind == 29) { receiver -> (receiver as androidx.compose.ui.semantics.SemanticsPropertyReceiver).selectableGroup() }
    else throw IllegalStateException("a9.b_2 kind $kind is not written")

/**
 * R8's merged composable lambdas (a9.m_2); kind 3 is ComposeBlockHolder kind 13's badge label:
 * the state text in the badge's content colour. GUESS: labelSmall with a small padding, as a badge.
 */
class m_2(private val text: String, private val color: Long, private val kind: Int, @Suppress("UNUSED_PARAMETER") unused: Byte) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (kind != 3) throw IllegalStateException("a9.m_2 kind $kind is not written")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            y0.bd.b(text, w.c_2.A(Modifier, 8f, 2f), color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                y0.o1_2.J(composer).o, composer, 0, 0, 131064)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
