package app.feed

import android.net.Uri
import app.project.ProjectStore
import app.update.getMainApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * "导入本地" (SessionListViewModel.importProject): reads the picked zip, checks that it holds a
 * project.json, stores it as template/<uuid>.zip and refreshes [store]'s template list. Returns
 * the new template id; throws with the message to show when the file cannot be read or is not a
 * template. [fileName] is the picked document's display name (not used for the stored name).
 */
suspend fun importTemplateZip(store: ProjectStore, uri: Uri, @Suppress("UNUSED_PARAMETER") fileName: String): String =
    withContext(Dispatchers.IO) {
        val bytes = getMainApp().contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw Exception("无法读取文件")
        if (ProjectStore.readZipEntry(bytes, "project.json") == null) throw Exception("不是有效的模板文件")
        val templateId = TemplateMyProjectsViewModel.saveTemplateZip(bytes)
        store.refreshTemplates()
        templateId
    }
