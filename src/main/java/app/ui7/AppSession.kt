package app.ui7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * The composable whose restart is the first commit's DispatchLambda2 kind 0: render(items,
 * modifier, icon, text, enabled), then the composer and changed (no default mask). No first-commit
 * code calls it, and no served library has a function of that shape (javap of material3
 * 1.5.0-alpha18; a scan of every AAR's classes for the descriptor). Written as the smallest
 * composable over its values, all a GUESS: the icon and the text in a row, each item's text under
 * them, dimmed when not enabled.
 */
object AppSession {
    @JvmStatic
    fun render(items: List<*>, modifier: Modifier, icon: ImageVector, text: String, enabled: Boolean, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1726511030)
        val body: @Composable () -> Unit = {
            Column(modifier.alpha(if (enabled) 1f else 0.38f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Icon(icon, contentDescription = null)
                    Text(text)
                }
                for (item in items) {
                    Text(item.toString())
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            DispatchLambda2(items, modifier, icon, text, enabled, changed) as (Composer, Int) -> Unit,
        )
    }
}
