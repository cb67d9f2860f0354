/*
 * Carries a name and canvas size, held optionally by TemplateProjectSession.
 */
package template

data class TemplateProjectInitialParams(
    val name: String,
    val canvasWidth: Int,
    val canvasHeight: Int,
)
