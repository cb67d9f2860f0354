package app.editor

import androidx.compose.runtime.Composer

/**
 * The editor's element and font controls under the names app.ui.ComposeLambdaCase kinds 4 and 6
 * call: the image element's controls are EditorComponents.EditorPanel (restarted by
 * app.ui.SizeSelectContent variant 1, which hands the same nine values in its own order), a
 * text's font row is EditorComponents.FontSettingsSection (restarted by EditorPanelContent, whose
 * fifteen fields are these fifteen arguments).
 */
object TemplateEditorControls {
    @JvmStatic
    fun elementControls(
        viewModel: ProjectEditorViewModel,
        element: ImageElement,
        onPickImage: () -> Unit,
        onScaleMode: (Any?) -> Unit,
        onDithering: (Any?) -> Unit,
        onColors: (Any?) -> Unit,
        onRestoreAspectRatio: () -> Unit,
        onRotateLeft: () -> Unit,
        onRotateRight: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = EditorComponents.EditorPanel(
        element, viewModel, onPickImage, onScaleMode, onDithering, onColors, onRestoreAspectRatio, onRotateLeft, onRotateRight,
        composer, changed,
    )

    @JvmStatic
    fun fontControls(
        viewModel: ProjectEditorViewModel,
        elementId: String,
        font: TextElement,
        fontSaving: Boolean,
        fontLabel: String,
        fontEntries: List<*>,
        userFonts: List<*>,
        catalogLoading: Boolean,
        projectFont: TemplateEditorUserFontSummary?,
        missingFont: TemplateEditorUserFontSummary?,
        onSize: (Any?) -> Unit,
        onClip: (Any?) -> Unit,
        onColor: (Any?) -> Unit,
        onSaveToLibrary: (Any?) -> Unit,
        onDownload: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) = EditorComponents.FontSettingsSection(
        viewModel, elementId, font, fontSaving, fontLabel, fontEntries, userFonts, catalogLoading, projectFont, missingFont,
        onSize as Function1<Any?, Any?>, onClip as Function1<Any?, Any?>, onColor as Function1<Any?, Any?>,
        onSaveToLibrary as Function1<Any?, Any?>, onDownload as Function1<Any?, Any?>, composer, changed,
    )
}
