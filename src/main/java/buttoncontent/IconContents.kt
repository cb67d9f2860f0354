package buttoncontent

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The icon of app.ui.DisplayModeListContent kind 1's icon button (its click closes the state it
 * holds and hands true on). GUESS: a check mark; no file holds its body and no first-commit code
 * makes that kind.
 */
object IconContents {
    @JvmField
    val content: @Composable () -> Unit = { Icon(Icons.Filled.Check, contentDescription = null) }
}
