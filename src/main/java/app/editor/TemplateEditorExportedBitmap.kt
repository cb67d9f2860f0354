package app.editor

/** Pixel data exported from a template bitmap. */
internal data class TemplateEditorExportedBitmap(
    val width: Int,
    val height: Int,
    val pixels: IntArray,
)
