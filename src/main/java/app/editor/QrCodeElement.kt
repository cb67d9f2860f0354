/*
 * Holds a QR code element's content, error correction level, size and colours.
 */
package app.editor

data class QrCodeElement(
    val content: String,
    val errorCorrection: String,
    val canvasSize: Float,
    val color: String,
    val background: String
) : TemplateEditorElementData
