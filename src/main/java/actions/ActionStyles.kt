package actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.localizedString

/**
 * Two contents of app.ui.ToolbarItemLambda: [primary] is the title of kind 15's top bar (its
 * navigation icon is kind 14's back button), [secondary] the label of kind 16's outlined button.
 * GUESS: both words; no file holds them and no caller in the program makes those kinds.
 */
object ActionStyles {
    @JvmField
    val primary: @Composable () -> Unit = { Text(localizedString("详情")) }

    @JvmField
    val secondary: @Composable RowScope.() -> Unit = { Text(localizedString("取消")) }
}
