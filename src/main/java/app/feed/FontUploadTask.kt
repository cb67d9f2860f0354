package app.feed

import app.editor.FontBundles
import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorCloudFontEntry
import app.editor.TemplateEditorUserFontDraft
import app.editor.TemplateEditorUserFontSummary
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

/**
 * Saving the font editor's draft into the user font library, run on the IO dispatcher by
 * StateLoadLambda kind 4 (the editor dialog's save, StateUpdateLambda kind 5). The draft becomes
 * one bundle in FontBundles' format (config.json: id, name, description, mode, default_size,
 * files[id, alias, size, file_name]; each font file stored under its id). [editing] is set when
 * the dialog edits a library font (its font id state is not null): the bundle keeps the draft's
 * id and replaces the old one, and the copy extracted in the open project is refreshed; a new
 * font gets a new id. The result pairs the saved font's library entry (null when nothing was
 * saved: no name or no file with bytes) with the refreshed user font list (null with it).
 */
class FontUploadTask(
    private val draft: TemplateEditorUserFontDraft,
    private val editing: Boolean,
    private val viewModel: ProjectEditorViewModel,
) : suspend (CoroutineScope) -> Pair<TemplateEditorCloudFontEntry?, List<TemplateEditorUserFontSummary>?> {
    override suspend fun invoke(scope: CoroutineScope): Pair<TemplateEditorCloudFontEntry?, List<TemplateEditorUserFontSummary>?> {
        val files = draft.files.filter { it.bytes.isNotEmpty() }
        if (draft.name.isBlank() || files.isEmpty()) {
            return Pair(null, null)
        }
        val fontId = if (editing && draft.id.isNotBlank()) draft.id else UUID.randomUUID().toString()
        val fileList = JSONArray()
        files.forEachIndexed { index, file ->
            fileList.put(
                JSONObject()
                    .put("id", "$index")
                    .put("alias", file.alias.trim())
                    .put("size", file.size.coerceAtLeast(1))
                    .put("file_name", file.fileName),
            )
        }
        val config = JSONObject()
            .put("id", fontId)
            .put("name", draft.name.trim())
            .put("description", draft.description.trim())
            .put("mode", draft.mode.value)
            .put("default_size", draft.defaultFontSize.coerceAtLeast(1))
            .put("files", fileList)
        val bytes = ByteArrayOutputStream().use { out ->
            ZipOutputStream(out).use { zip ->
                zip.putNextEntry(ZipEntry("config.json"))
                zip.write(config.toString().encodeToByteArray())
                zip.closeEntry()
                files.forEachIndexed { index, file ->
                    zip.putNextEntry(ZipEntry("$index"))
                    zip.write(file.bytes)
                    zip.closeEntry()
                }
            }
            out.toByteArray()
        }
        // parseFontBundle stores the bundle under the library path of its id.
        val saved = FontBundles.parseFontBundle(bytes) ?: return Pair(null, null)
        if (editing) {
            // Elements of the open project that use this font read its extracted copy.
            FontBundles.extractFontBundle(viewModel.projectDir(), saved.id)
        }
        val entry = TemplateEditorCloudFontEntry(saved.id, saved.name, saved.description, FontBundles.fontBundlePath(saved.id))
        return Pair(entry, FontBundles.listUserFonts())
    }
}
