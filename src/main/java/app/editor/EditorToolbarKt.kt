package app.editor

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** ElementPanelContent's title panel (beside the list panel when the layout is wider than it). */
object EditorToolbarKt {
    /**
     * The title panel's bar: [title] (the selected element's name) and its 删除, [onDelete]
     * (GUESS: the bar's look and label; [session] is not read).
     */
    @JvmStatic
    fun EditorTitleBar(session: ProjectEditorViewModel, title: String, modifier: Modifier, onDelete: () -> Unit, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Row(modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.Top) {
                Text(title, Modifier.weight(1f).padding(vertical = 12.dp), style = MaterialTheme.typography.titleMedium)
                TextButton(onClick = onDelete) { Text("删除") }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
