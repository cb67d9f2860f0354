package app.editor

import android.graphics.Bitmap
import app.bitmap.BitmapResult

/** Bitmap pair used by preview and upload actions. */
internal data class TemplateEditorUploadBitmap(
    val previewBitmap: BitmapResult,
    val uploadBitmap: Bitmap,
)
