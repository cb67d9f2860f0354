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
import app.badge.BadgeLayout
import app.badge.BadgeStyle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.ui.Alignment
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

    /**
     * A badge's panel: a dialog titled by [style], the [layout]'s options as radio rows (a pick hands
     * its index to [onChange]) and a close button running [onDismiss]; ComposableBlock kind 22
     * restarts it. GUESS: all of it (no file reads BadgeStyle or BadgeLayout), and the button's
     * word 关闭; no caller in the program makes that kind.
     */
    @JvmStatic
    fun badgePanel(style: BadgeStyle, onDismiss: Function0<Any?>, layout: BadgeLayout, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1203733542)
        val body: @Composable () -> Unit = {
            AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(localizedString("关闭")) } }, // GUESS
                title = { Text(style.title) },
                text = {
                    Column {
                        layout.options.forEachIndexed { index, option ->
                            Row(
                                Modifier.fillMaxWidth().selectable(selected = index == layout.selected, onClick = { onChange.invoke(index) }).padding(vertical = 4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                RadioButton(selected = index == layout.selected, onClick = null)
                                Text(option, Modifier.padding(start = 8.dp))
                            }
                        }
                    }
                },
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ComposableBlock(style, onDismiss, layout, onChange, 22) as (Composer, Int) -> Unit)
    }
}
