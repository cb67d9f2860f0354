/*
 * Returns the result of the suspend body that caseIndex selects. Cases 0, 2 and 3 return a network
 * or API result directly, case 1 refreshes the shared repository and returns Unit, and case 4
 * turns the downloaded font catalogue into TemplateEditorCloudFontEntry objects. Any other index
 * returns whether param, cast to Number, is above zero; a non-number param throws.
 */
package app.ui

import app.update.AppContainer
import http.HttpClients
import app.core.JsonList
import app.feed.TemplateApi
import app.editor.TemplateEditorCloudFontEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Several unrelated coroutine bodies share this class; [caseIndex] picks the one to run.
class FirmwareLoadTask(
    private val caseIndex: Int
) : suspend (Any?) -> Any? {

    override suspend fun invoke(param: Any?): Any? {
        return when (caseIndex) {
            // Sends an empty JSON object as the body and returns whatever postJson yields.
            0 -> HttpClients.postJson("https://service.example/api/activation/firmware-list", "{}")
            1 -> {
                AppContainer.instance.repository.refresh()
                Unit
            }
            2, 3 -> TemplateApi.listTags()
            4 -> {
                // Only the font request moves to the IO dispatcher; the parsing below runs on the
                // caller's dispatcher.
                val body = withContext(Dispatchers.IO) {
                    HttpClients.get("https://service.example/api/fonts")
                }
                val array = JsonList(body)
                buildList<TemplateEditorCloudFontEntry> {
                    for (i in 0 until array.length()) {
                        val entry = array.getObject(i)
                        // id, name and url are trimmed before the blank test, so whitespace-only
                        // values count as missing; description is neither trimmed nor required and
                        // falls back to an empty string.
                        val id = (entry.parseString("id") ?: "").trim()
                        val name = (entry.parseString("name") ?: "").trim()
                        val url = (entry.parseString("url") ?: "").trim()
                        // Entries missing an id, name or url are skipped.
                        if (!id.isBlank() && !name.isBlank() && !url.isBlank()) {
                            add(
                                TemplateEditorCloudFontEntry(
                                    id,
                                    name,
                                    entry.parseString("description") ?: "",
                                    url
                                )
                            )
                        }
                    }
                }
            }
            else -> (param as Number).toInt() > 0
        }
    }
}
