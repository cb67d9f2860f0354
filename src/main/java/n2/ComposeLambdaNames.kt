package n2

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties

/** FocusPropertiesKt (n2.d_2): d = Modifier.focusProperties(block) (GUESS: the block's receiver is FocusProperties). */
object d_2 {
    fun d(modifier: Modifier, block: (Any?) -> Unit): Modifier = modifier.focusProperties { block(this) }
}
