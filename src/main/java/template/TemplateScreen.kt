package template

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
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
    val projectsState = (store.projects as StateFlow<List<TemplateTempProjectInfo>>).collectAsState()
    val projects by projectsState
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
        // The first commit's dialog text (ComposeLambda3 kind 17): the count, then a card per
        // project (ItemListContent kind 1), opened through PendingTask.
        text = {
            val onOpen = { session: TemplateProjectSession? -> if (session != null) onOpenSession(session) }
            app.ui.ComposeLambda3(projectsState, store, onOpen, 17).invoke(currentComposer, 0)
        },
    )
}
