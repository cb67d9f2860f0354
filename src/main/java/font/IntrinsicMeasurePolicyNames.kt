package font

import androidx.compose.ui.unit.Constraints

/**
 * app.compose.IntrinsicMeasurePolicy's constraints for the paragraph (foundation 1.11.1's TextDelegate.layoutText,
 * inlined by R8): compose-ui's `Constraints.fitPrioritizingWidth(minWidth, maxWidth, minHeight, maxHeight)`.
 */
object ConstraintsBuilder {
    fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
        Constraints.fitPrioritizingWidth(minWidth, maxWidth, minHeight, maxHeight)
}
