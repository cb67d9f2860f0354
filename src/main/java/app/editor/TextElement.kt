package app.editor

/**
 * Immutable text element data for the template editor. Its toString lists every field under the
 * label Text instead of the class name.
 */
data class TextElement(
    val content: String,
    val fontType: String,
    val fontId: String?,
    val fontSize: Int?,
    val fontClip: String?,
    val hAlign: String,
    val vAlign: String,
    val color: String,
    val letterSpacing: Float,
    val lineSpacing: Float,
) : TemplateEditorElementData {
    override fun toString(): String =
        "Text(content=$content, fontType=$fontType, fontId=$fontId, fontSize=$fontSize, fontClip=$fontClip, " +
            "hAlign=$hAlign, vAlign=$vAlign, color=$color, letterSpacing=$letterSpacing, lineSpacing=$lineSpacing)"
}
