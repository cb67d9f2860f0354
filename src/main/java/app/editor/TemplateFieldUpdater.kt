/*
 * Turns a new string from the section UI into a one-field JSON patch on the element's path, with
 * kind choosing the field: 0 color, 1 background, 2 content, and any other value error_correction.
 * The value is JSON-escaped first, and a value equal to the current field sends no patch.
 */
package app.editor



internal class TemplateFieldUpdater(
    private val state: QrCodeElement,
    private val editor: ProjectEditorViewModel,
    private val element: TemplateEditorElementSnapshot,
    val kind: Int,
) : Function1<String, Unit> {
    override fun invoke(next: String) {
        when (kind) {
            0 -> if (next != state.color) editor.patchElement(element.path, "{\"color\":\"${next.escapeJsonString()}\"}")
            1 -> if (next != state.background) editor.patchElement(element.path, "{\"background\":\"${next.escapeJsonString()}\"}")
            2 -> if (next != state.content) editor.patchElement(element.path, "{\"content\":\"${next.escapeJsonString()}\"}")
            else -> if (next != state.errorCorrection) editor.patchElement(element.path, "{\"error_correction\":\"${next.escapeJsonString()}\"}")
        }
    }
}
