/*
 * Pairs a QR error-correction value with its label.
 */
package app.editor

internal data class TemplateEditorQrErrorCorrectionOption(
    val value: String,
    val label: String,
)
