package app.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * EditorScreen's view model is ProjectEditorViewModel (the editor's operations under the screen's
 * names are in its "editor screen's calls" section); the screen reads TemplateEditorUiState under
 * the names below.
 */
typealias EditorViewModel = ProjectEditorViewModel

/** A saving exit's warning: these user fonts have no bundle to pack (findExitWarning). */
data class ExitWarning(val missingFonts: List<String>)

/** The canvas size the screen reads (previewCanvasWidth x previewCanvasHeight). */
data class EditorCanvasSize(val width: Int, val height: Int)

val TemplateEditorUiState.isSaving: Boolean get() = isSavingProject
val TemplateEditorUiState.isExporting: Boolean get() = isSavingProjectFont
val TemplateEditorUiState.isImporting: Boolean get() = isDownloadingCloudFonts
val TemplateEditorUiState.selectedLayerId: String get() = selectedElementPath ?: ""
val TemplateEditorUiState.isModified: Boolean get() = hasUnsavedChanges
val TemplateEditorUiState.title: String get() = name ?: ""
val TemplateEditorUiState.subtitle: String get() = description ?: ""
val TemplateEditorUiState.background: String get() = canvasBackground ?: "white"
val TemplateEditorUiState.canvas: EditorCanvasSize get() = EditorCanvasSize(previewCanvasWidth.toInt(), previewCanvasHeight.toInt())
val TemplateEditorUiState.layers: List<TemplateEditorElementItem> get() = rootElements
val TemplateEditorUiState.errorMessage: String? get() = openProjectError

/** The version prompt: the project was written by another version (loadProject holds it). */
val TemplateEditorUiState.closeRequested: Boolean get() = needsVersionCompatibilityConfirmation

/** The missing cloud fonts the project uses, by name. */
val TemplateEditorUiState.warnings: List<String> get() = missingCloudFontsPrompt.map { "缺失字体：${it.name}" }

/** The pack and download report their steps as text only (the progress details), no fraction. */
val TemplateEditorUiState.progress: Float get() = 0f

/** The canvas background (画布背景): one chip per colour the project accepts. */
@Composable
fun BackgroundField(background: String, onChange: (String) -> Unit, modifier: Modifier = Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        paletteColors.forEach { color -> FilterChip(color == background, { onChange(color) }, { Text(color) }) }
    }
}
