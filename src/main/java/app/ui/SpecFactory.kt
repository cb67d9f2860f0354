package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** Composables of the batch task list, called with an explicit composer (compiled form). */
object SpecFactory {
    /**
     * The sticky header of one group of the batch task list (StatusHeaderLambda: 运行中 / 完成 /
     * 失败): the group's [icon] and [title] in the group's [color] (a packed Color), followed by the
     * number of tasks in the group. GUESS: the layout and the count's form; the first commit has
     * only the call.
     */
    @JvmStatic
    fun Scaffold(title: String, count: Int, color: Long, icon: ImageVector, composer: Composer, changed: Int) {
        val tint = Color(color.toULong())
        val body: @Composable () -> Unit = {
            // The header stays on top of the items that scroll under it, so it has the list's
            // background.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = tint)
                Spacer(Modifier.width(8.dp))
                Text("$title ($count)", color = tint, style = MaterialTheme.typography.titleSmall)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
