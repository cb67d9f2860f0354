package app.editor

import app.ui.ReceiverDispatcher
import kotlinx.coroutines.flow.update

// The editor preview's calls on the view model (BleScanContent kind 1 hands them to the preview
// canvas and the palette as method references): the canvas's pan, zoom, tap, move, resize and
// gesture end, and the palette's add.

/** The preview's scale against the editor's zoom (kind 1 shows the zoom at 0.6). */
private const val PREVIEW_ZOOM = 0.6f

/** A pan of the preview canvas: its centre's offsets (fractions of the view), the zoom kept. */
fun ProjectEditorViewModel.updatePreviewCanvasOffsetPercent(x: Float, y: Float) {
    mutableUiState.update { it.copy(previewCanvasOffsetXPercent = x, previewCanvasOffsetYPercent = y) }
}

/**
 * A pinch, wheel or zoom button on the preview canvas: the scale it shows and the offsets. The
 * preview shows the editor's zoom at 0.6, so the zoom kept is the shown scale over 0.6.
 */
fun ProjectEditorViewModel.updatePreviewCanvasTransform(scale: Float, x: Float, y: Float) {
    mutableUiState.update {
        it.copy(previewCanvasScalePercent = scale / PREVIEW_ZOOM, previewCanvasOffsetXPercent = x, previewCanvasOffsetYPercent = y)
    }
}

/** A tap on the preview canvas (template coordinates): the canvas's own hit test selects the deepest element under it, the canvas itself when none. */
fun ProjectEditorViewModel.navigatePreviewHit(x: Float, y: Float) {
    val current = uiState.value.rootElement
    if (current != null) {
        val hit = current.findElementPath(0, 0, 0, 0, current.width, current.height, x, y)?.last()
        selectElement(hit ?: "")
    }
}

/** The selected element dragged on the preview canvas to ([x], [y]) in its group. */
fun ProjectEditorViewModel.movePreviewElement(path: String, x: Int, y: Int) {
    moveElement(path, x, y)
}

/**
 * A resize handle dragged on the preview canvas: the fixed corner ([anchorX], [anchorY]) and the
 * dragged one, in the template's coordinates; the element's box is set in its group's (the
 * group's place taken off), at least 1 wide and high.
 */
fun ProjectEditorViewModel.resizePreviewElement(path: String, anchorX: Float, anchorY: Float, x: Float, y: Float) {
    val frames = elementFrames(path, uiState.value.rootElement)
    val group = frames.getOrNull(frames.size - 2)
    val groupX = group?.absX ?: 0
    val groupY = group?.absY ?: 0
    // The first commit's viewModel::resizeElement reference (EditorRectFunction).
    EditorRectFunction(this).invoke(
        path, minOf(anchorX, x) - groupX, minOf(anchorY, y) - groupY,
        maxOf(anchorX, x).coerceAtLeast(minOf(anchorX, x) + 1f) - groupX, maxOf(anchorY, y).coerceAtLeast(minOf(anchorY, y) + 1f) - groupY,
    )
}

/** A move or resize on the preview canvas has ended: the editor refreshes. */
fun ProjectEditorViewModel.commitPreviewElementTransform() {
    refresh()
}

/** 添加元素's add of an element of [type] (the first commit's addElement reference, ReceiverDispatcher kind 26: into the selected group). */
fun ProjectEditorViewModel.createElement(type: String) {
    ReceiverDispatcher(1, this, ProjectEditorViewModel::class.java, "addElement", "addElement(Ljava/lang/String;)V", 0, 26).invoke(type)
}
