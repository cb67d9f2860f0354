/*
 * Opens a blank font draft: clears the selected font id and sets a new draft with empty texts,
 * Scalable mode, default size 16 and a single empty file entry.
 */
package app.editor

import androidx.compose.runtime.MutableState

internal class OpenCreateDialogRef(
    private val fontIdState: MutableState<String?>,
    private val styleState: MutableState<TemplateEditorUserFontDraft?>
) : Function0<Unit> {

    override fun invoke() {
        fontIdState.value = null
        styleState.value = TemplateEditorUserFontDraft(
            id = "",
            name = "",
            description = "",
            mode = FontMode.Scalable,
            defaultFontSize = 16,
            files = listOf(TemplateEditorUserFontFileDraft())
        )
    }
}
