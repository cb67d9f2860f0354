/*
 * Holds an image element's settings: its source, scaling, colour filtering, dithering, tone
 * adjustments and rotation.
 */
package app.editor

data class ImageElement(
    val src: String,
    val lockAspectRatio: Boolean,
    val scaleMode: String,
    @JvmField
    val includedColors: List<Any?>,
    val dithering: String,
    val brightness: Float,
    val contrast: Float,
    val saturation: Float,
    val threshold: Int,
    val diffusion: Float,
    val rotationDegrees: Int
) : TemplateEditorElementData
