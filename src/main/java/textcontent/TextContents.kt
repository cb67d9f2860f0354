package textcontent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.localizedString

/**
 * The label of app.ui.DisplayModeListContent's default kind, a text button handing on the Boolean
 * its state holds. GUESS: 确定; no file holds its text and no first-commit code makes that kind.
 */
object TextContents {
    @JvmField
    val content: @Composable RowScope.() -> Unit = { Text(localizedString("确定")) }
}
