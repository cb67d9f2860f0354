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
