package graphics

/** The card's shape under the name app.editor.ContentLambda (kind 3) gives it. */
class FontSpec(@JvmField val real: androidx.compose.ui.graphics.Shape?)
