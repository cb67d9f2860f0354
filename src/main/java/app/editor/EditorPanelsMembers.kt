package app.editor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.localizedString
import app.project.ProjectEntry
import app.ui.ComposableBlock

/**
 * The editor's panels that app.ui.ComposableBlock restarts (no file holds their bodies); the
 * sections' panels are the top-level functions of EditorPanels.kt.
 */
object EditorPanels {
    /**
     * A project's card on [modifier]: its name and description, an open button running [onOpen]
     * and a delete button running [onDelete]; ComposableBlock's default kind restarts it. GUESS:
     * the card's layout and the buttons' words (打开 / 删除).
     */
    @JvmStatic
    fun projectPanel(project: ProjectEntry, modifier: Modifier, onOpen: Function0<Any?>, onDelete: Function0<Any?>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1290316877)
        val body: @Composable () -> Unit = {
            Card(modifier = modifier) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(project.name, style = MaterialTheme.typography.titleMedium)
                    if (project.description.isNotEmpty()) {
                        Text(project.description, style = MaterialTheme.typography.bodySmall)
                    }
                    Row {
                        TextButton(onClick = { onOpen.invoke() }) { Text(localizedString("打开")) }
                        TextButton(onClick = { onDelete.invoke() }) { Text(localizedString("删除")) }
                    }
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ComposableBlock(project, modifier, onOpen, onDelete, changed, 25) as (Composer, Int) -> Unit)
    }
}
