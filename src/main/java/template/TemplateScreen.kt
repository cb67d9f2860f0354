package template

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.project.ProjectStore

@Composable
fun ShowTemplates(
    store: ProjectStore,
    onOpenSession: (TemplateProjectSession) -> Unit,
) {
    // Collected as state, so this recomposes whenever the store publishes a new project list.
    val projects by store.projects.collectAsState()
    // No dialog while there is nothing to pick from.
    if (projects.isEmpty()) return
    // onDismissRequest does nothing, so the dialog stays until the project list becomes empty.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
        },
        dismissButton = {
        },
        icon = {
        },
        title = {
        },
        text = {
        },
    )
}
