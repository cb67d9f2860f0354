/*
 * Opens an existing font for editing: stores the item's id, then takes the draft from
 * FontBundles.loadFontFamily. It falls back to a draft built from the summary when loading throws
 * or yields null.
 */
package app.editor

import androidx.compose.runtime.MutableState

internal class OpenEditDialogRef(
    // Part of the referenced function's parameters; not read here.
    viewModel: ProjectEditorViewModel,
    private val fontIdState: MutableState<String?>,
    private val styleState: MutableState<TemplateEditorUserFontDraft?>
): Function1<TemplateEditorUserFontSummary, Unit> {

    override fun invoke(item: TemplateEditorUserFontSummary) {
        fontIdState.value = item.id

        // runCatching turns any exception into null, so the fallback covers failures too; the
        // fallback holds one file sized at the summary's default font size.
        styleState.value = runCatching {
            FontBundles.loadFontFamily(item.id)
        }.getOrNull() ?: TemplateEditorUserFontDraft(
            id = item.id,
            name = item.name,
            description = item.description,
            mode = item.mode,
            defaultFontSize = item.defaultFontSize,
            files = listOf(
                TemplateEditorUserFontFileDraft(
                    size = item.defaultFontSize
                )
            )
        )
    }
}
