@file:Suppress("UNCHECKED_CAST")

package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import app.project.ProjectStore
import template.TemplateTempProjectInfo

/**
 * LazyColumn contents, the body picked by [kind]. Only kind 8 has a caller (ComposeLambda3 kind
 * 17, the unclosed-projects dialog's text in template.ShowTemplates): one card per project left open
 * with unsaved changes, the first commit's ItemListContent kind 1 (its name and description). A
 * click opens it through PendingTask (the stored session when the project is still valid and
 * unsaved, else the stale directory is dropped and nothing opens).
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
                val onOpen = third
                (receiver as LazyListScope).items(projects.size) { index ->
                    ItemListContent(projects, store, onOpen as (Any?) -> Unit, 1)(this, index)
                }
            }
            else -> throw IllegalStateException("LazyContentLambda kind $kind is not written")
        }
    }
}
