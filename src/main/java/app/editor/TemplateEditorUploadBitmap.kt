package app.editor

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap

/** Bitmap pair used by preview and upload actions. */
internal data class TemplateEditorUploadBitmap(
    val previewBitmap: ImageBitmap,
    val uploadBitmap: Bitmap,
)
