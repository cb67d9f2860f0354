package template

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.project.ProjectStore
import kotlinx.coroutines.flow.StateFlow

@Composable
fun ShowTemplates(
    store: ProjectStore,
    onOpenSession: (TemplateProjectSession) -> Unit,
) {
    // Collected as state, so this recomposes whenever the store publishes a new project list.
    // The list holds the editing projects left unclosed with unsaved changes (refreshProjects).
    @Suppress("UNCHECKED_CAST")
    val projects by (store.projects as StateFlow<List<TemplateTempProjectInfo>>).collectAsState()
    // No dialog while there is nothing to pick from.
    if (projects.isEmpty()) return
    // The stored session (it knows a cloud project) when it can be read, else a plain one.
    val open = { p: TemplateTempProjectInfo ->
        onOpenSession(ProjectStore.readSession(p.tempId) ?: TemplateProjectSession(p.tempId, p.projectId))
    }
    // onDismissRequest does nothing, so the dialog stays until the project list becomes empty.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = { open(projects.first()) }) { Text("继续编辑") }
        },
        dismissButton = {
        },
        icon = {
        },
        title = {
            Text("未关闭的编辑项目")
        },
        text = {
            Column {
                Text("发现 ${projects.size} 个上次未关闭的编辑项目，点击项目名继续编辑")
                for (p in projects) {
                    TextButton(onClick = { open(p) }) { Text(p.name) }
                }
            }
        },
    )
}
