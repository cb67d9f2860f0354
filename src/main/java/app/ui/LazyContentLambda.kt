@file:Suppress("UNCHECKED_CAST")

package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ble.ui.PendingTask
import app.project.ProjectStore
import template.TemplateProjectSession
import template.TemplateTempProjectInfo

/**
 * LazyColumn contents, the body picked by [kind]. Only kind 8 has a caller (ComposeLambda3 kind
 * 17, the unclosed-projects dialog): one button per project left open with unsaved changes, named
 * by the project, as in the dialog's source twin template.ShowTemplates. A click opens it through
 * PendingTask (the stored session when the project is still valid and unsaved, else the stale
 * directory is dropped and nothing opens).
 */
class LazyContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(receiver: Any?) {
        when (kind) {
            8 -> {
                val projects = (first as State<*>).value as List<TemplateTempProjectInfo>
                val store = second as ProjectStore
                val onOpen = third as (TemplateProjectSession?) -> Unit
                (receiver as LazyListScope).items(projects) { project ->
                    TextButton(onClick = PendingTask(store, project, onOpen), modifier = Modifier.fillMaxWidth()) {
                        Text(project.name)
                    }
                }
            }
            else -> throw IllegalStateException("LazyContentLambda kind $kind is not written")
        }
    }
}
