/*
 * Acts as a one-argument callback over a ProjectStore. Kind 0 ignores its argument and builds a
 * TemplateMyProjectsViewModel with the app container's repository. Any other kind casts the
 * argument to String as a template name. Unless that name is in loadingIds, it deletes the name's
 * zip under template/ in file storage and refreshes the templates.
 */
package app.ui9

import app.core.AppHelpers
import app.feed.TemplateMyProjectsViewModel
import app.storage.StorageType
import app.update.AppContainer
import app.project.ProjectStore

internal class TemplateLoadAction(
    private val store: ProjectStore,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> TemplateMyProjectsViewModel(store, AppContainer.instance.repository)
        else -> {
            val name = p as String
            // The check, delete and refresh run while holding the store's lock, so code that also
            // locks on the store cannot run between them.
            synchronized(store) {
                if (!(store.loadingIds as Set<*>).contains(name)) {
                    AppHelpers.deleteFile(StorageType.FILES, "template/$name.zip")
                    store.refreshTemplates()
                }
            }
            Unit
        }
    }
}
