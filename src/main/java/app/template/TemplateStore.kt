package app.template

import app.project.ProjectStore
import kotlinx.coroutines.flow.StateFlow

/** The local template list is kept by ProjectStore (templates, refreshTemplates). */
typealias TemplateStore = ProjectStore

/** Re-reads the template zips (ProjectStore.refreshTemplates). */
fun TemplateStore.reload() = refreshTemplates()

/** The listed template whose id (the zip's name without ".zip") is [templateId], or null. */
@Suppress("UNCHECKED_CAST")
fun TemplateStore.find(templateId: String): Template? =
    (templates as StateFlow<List<Template>>).value.firstOrNull { it.projectId == templateId }

/**
 * Opens a downloaded [template] for editing (LambdaDispatcher kind 26): a new editing project is
 * made from its zip (ProjectStore.createProjectFromTemplate); this session is left as it is.
 */
fun template.TemplateProjectSession.open(template: Template): template.TemplateProjectSession? =
    app.update.AppContainer.instance.templateStore.createProjectFromTemplate(template.projectId)
