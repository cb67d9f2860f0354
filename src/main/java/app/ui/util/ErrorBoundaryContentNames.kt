package app.ui.util

/** The dimension app.compose.ErrorBoundaryContent kind 1 reads (and does not use), as a raw Dp value. */
object UiDimens {
    // GUESS: 8.dp, material3's OutlinedTextFieldTopPadding (the label's top padding before
    // minimizedLabelHalfHeight); the value is read and not used.
    @JvmField val SPACING: Float = 8f
}
