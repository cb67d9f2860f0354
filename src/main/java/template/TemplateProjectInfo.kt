/*
 * Describes a stored template project. Its generated equals compares previewPngBytes by array
 * reference, not by content.
 */
package template

data class TemplateProjectInfo(
    val projectId: String,
    val name: String,
    val description: String,
    val zipRelativePath: String,
    val size: Long,
    val canvasWidth: Int,
    val canvasHeight: Int,
    val previewPngBytes: ByteArray?,
)
