package app.text

/** ui-text's TextRange.collapsed (getCollapsed-impl), as app.compose.SelectionUpdateHandler reads it. */
object TextRange {
    fun isCollapsed(range: androidx.compose.ui.text.TextRange): Boolean = range.collapsed
}
