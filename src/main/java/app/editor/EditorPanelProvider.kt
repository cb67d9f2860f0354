/*
 * Maps an integer kind to the editor sections shown for one element. buildEditorSections switches
 * on kind and casts the element's editorData to the one model type that kind expects. It then
 * returns labelled EditorSection entries whose lambdas build the panels, and a failed cast yields
 * no sections. The companion holds shared instances for kinds 0 to 4 and a lookup from a stored
 * string to a FontMode.
 */
package app.editor

/** Provides the editor rail sections and panel content for one element type. */
class EditorPanelProvider(
    val kind: Int,
) : EditorPanelContentProvider {
    /**
     * Shared instances, so callers pick a provider by constant instead of constructing one per
     * element.
     */
    companion object {
        @JvmField
        val NONE = EditorPanelProvider(0)
        @JvmField
        val TEXT = EditorPanelProvider(1)
        @JvmField
        val IMAGE = EditorPanelProvider(2)
        @JvmField
        val QRCODE = EditorPanelProvider(3)
        @JvmField
        val SHAPE = EditorPanelProvider(4)

        /**
         * Returns the first FontMode entry whose value equals the argument, and Scalable when none
         * matches, so an unknown string falls back instead of throwing.
         */
        @JvmStatic
        fun findScaleMode(value: String?): FontMode {
            return FontMode.entries.firstOrNull { it.value == value } ?: FontMode.Scalable
        }
    }

    /**
     * Each section pairs an id and a label with a lambda that draws its panel. The lambdas capture
     * this call's viewModel, element and callbacks.
     */
    override fun buildEditorSections(
        viewModel: ProjectEditorViewModel,
        element: TemplateEditorElementSnapshot,
        uiState: TemplateEditorUiState,
        onPickImage: () -> Unit,
    ): List<EditorSection> = when (kind) {
            // Kind 0 has no editable content, so the rail shows no sections.
            0 -> emptyList()

            // Kind 1 expects an ImageElement. Any other editorData type gives an empty list rather
            // than an error.
            1 -> {
                (element.item.editorData as? ImageElement)?.let { image ->
                    listOf(
                        EditorSection("image", "图片") {
                            ImagePanel(viewModel, image, onPickImage, element)
                        },
                        EditorSection("dithering", "抖动") {
                            DitheringPanel(image, viewModel, element)
                        },
                    )
                }.orEmpty()
            }

            2 -> {
                (element.item.editorData as? QrCodeElement)?.let { qr ->
                    listOf(
                        EditorSection("qrcode", "二维码") {
                            // Both QR sections reuse QrCodePanel and differ only in the last flag,
                            // false here and true for the style section.
                            QrCodePanel(qr, viewModel, element, false)
                        },
                        EditorSection("style", "样式") {
                            QrCodePanel(qr, viewModel, element, true)
                        },
                    )
                }.orEmpty()
            }

            // Kind 3 expects a Rectangle and offers a single style section.
            3 -> {
                (element.item.editorData as? Rectangle)?.let { rectangle ->
                    listOf(
                        EditorSection("style", "样式") {
                            RectanglePanel(rectangle, viewModel, element)
                        },
                    )
                }.orEmpty()
            }

            else -> {
                (element.item.editorData as? TextElement)?.let { text ->
                    listOf(
                        EditorSection("text", "文字") {
                            // Any kind other than 0 to 3 expects a TextElement. The text and
                            // format sections share TextPanel with the flag false and true, while
                            // style uses a separate panel that also receives uiState.
                            TextPanel(text, viewModel, element, false)
                        },
                        EditorSection("style", "样式") {
                            TextStylePanel(text, viewModel, element, uiState)
                        },
                        EditorSection("format", "格式") {
                            TextPanel(text, viewModel, element, true)
                        },
                    )
                }.orEmpty()
            }
        }
}
