/*
 * Immutable snapshot of the template editor screen. It covers project metadata and element tree,
 * fonts, selection, split and preview canvas geometry, and undo/redo flags. Opening, saving,
 * project font saving and cloud font download each have their own flags, and most of them carry a
 * cancelling flag and a progress detail string.
 */
package app.editor

import androidx.compose.ui.graphics.ImageBitmap

/**
 * As a data class, equality and copy() cover every property, so any change needs a new instance
 * made with copy().
 */
data class TemplateEditorUiState(
    val name: String?,
    val description: String?,
    val customFonts: List<TemplateEditorUserFontSummary>,
    val cloudFonts: List<TemplateEditorCloudFontEntry>,
    val canvasSizeText: String,
    val canvasBackground: String?,
    val rootElement: TemplateEditorElementItem?,
    val rootElements: List<TemplateEditorElementItem>,
    val selectedElementPath: String?,
    val editorSplitCenterPercent: Float,
    val previewCanvasWidth: Float,
    val previewCanvasHeight: Float,
    val previewCanvasScalePercent: Float,
    val previewCanvasOffsetXPercent: Float,
    val previewCanvasOffsetYPercent: Float,
    val previewCanvasImage: ImageBitmap?,
    val isOpeningProject: Boolean,
    val openProjectError: String?,
    val canUndo: Boolean,
    val canRedo: Boolean,
    val hasUnsavedChanges: Boolean,
    val isCloudProject: Boolean,
    val elementDragState: TemplateEditorElementDragState?,
    val isSavingProject: Boolean,
    val isSaveCancelling: Boolean,
    val saveProgressDetail: String,
    val needsVersionCompatibilityConfirmation: Boolean,
    val isSavingProjectFont: Boolean,
    val isProjectFontSaveCancelling: Boolean,
    val projectFontSaveProgressDetail: String,
    val missingCloudFontsPrompt: List<TemplateEditorCloudFontEntry>,
    val isDownloadingCloudFonts: Boolean,
    val isCloudFontDownloadCancelling: Boolean,
    val cloudFontDownloadProgressDetail: String,
    val cloudFontLoadFailed: Boolean
)
