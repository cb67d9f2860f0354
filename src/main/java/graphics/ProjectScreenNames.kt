package graphics

/** The rendered template as app.editor.ProjectScreen holds it: an ImageBitmap ([real]). */
class BitmapResult(@JvmField val real: androidx.compose.ui.graphics.ImageBitmap)
