package d9

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.paneTitle

/** R8's merged semantics lambdas (d9.b_2): kind 11 = BasicAlertDialog's paneTitle. */
fun b_2(title: String, kind: Int): (Any?) -> Unit = when (kind) {
    11 -> { receiver -> (receiver as SemanticsPropertyReceiver).paneTitle = title }
    else -> throw IllegalStateException("d9.b_2 kind $kind is not written")
}
