package app.links

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One related link (相关链接) in compiled form: its [title] as a row that runs [onClick]; restarted
 * by UpdateDialogLambda kind 10. GUESS: the look (no file holds its body).
 */
object LinkItems {
    @JvmStatic
    fun item(title: String, onClick: Function0<*>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1490135716)
        val body: @Composable () -> Unit = {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            app.action.UpdateDialogLambda(title, onClick, changed, 10) as (Composer, Int) -> Unit,
        )
    }
}
