/*
 * Applies a font choice to the text element at elementPath. Kind 0 takes a built-in font type
 * name. Any other kind takes a user font summary and passes "user" with its id, mode, default size
 * and first clip alias, which is null when it has no aliases.
 */
package app.editor

internal class FontSelectionHandler(
    private val viewModel: ProjectEditorViewModel,
    private val elementPath: String,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Built-in fonts clear the id, mode, size and clip.
            0 -> {
                val fontType = value as String
                viewModel.updateTextFont(elementPath, fontType, null, null, null, null)
            }
            else -> {
                val font = value as TemplateEditorUserFontSummary
                val clip = font.clipAliases.firstOrNull()
                viewModel.updateTextFont(elementPath, "user", font.id, font.mode, font.defaultFontSize, clip)
            }
        }
    }
}
