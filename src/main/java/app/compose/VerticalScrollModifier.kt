/*
 * Lays out a text field's content for vertical scrolling. The child is measured with unlimited
 * height, and the field reports at most the incoming maximum height. Placement is handed to a
 * DispatchLambda together with the measured placeable and that clipped height. The scroller
 * position, cursor offset, transformed text and layout provider are kept so that equal modifiers
 * compare and hash alike.
 */
package app.compose

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TransformedText
import app.ui.DispatchLambda
import androidx.compose.ui.unit.Constraints

class VerticalScrollModifier(
    @JvmField val scrollerPosition: LayoutState,
    @JvmField val cursorOffset: Int,
    @JvmField val transformedText: TransformedText,
    @JvmField val textLayoutResultProvider: () -> Any?
) : LayoutModifier {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Measure with an unbounded max height, then clip the reported height to the incoming limit.
        val placeable = measurable.measure(constraints.copy(maxHeight = Int.MAX_VALUE))
        // Example: a child measuring 800 px tall under a maxHeight of 300 reports 300, while the
        // placeable keeps its full 800 for the placement step to offset. When the incoming maximum
        // is unbounded, the child's own height is used.
        val height = placeable.height.coerceAtMost(constraints.maxHeight)
        val width = placeable.width

        return layout(width, height, emptyMap(), DispatchLambda(this@VerticalScrollModifier, placeable, height) as Placeable.PlacementScope.() -> Unit)
    }

    /**
     * All four fields must match. The provider is compared with its own equals, so two separately
     * created lambdas count as different even if they behave alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalScrollModifier) return false
        val modifier = other
        if (this.scrollerPosition != modifier.scrollerPosition) return false
        if (this.cursorOffset != modifier.cursorOffset) return false
        if (this.transformedText != modifier.transformedText) return false
        if (this.textLayoutResultProvider != modifier.textLayoutResultProvider) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.scrollerPosition.hashCode()
        result = (result * 31) + this.cursorOffset.hashCode()
        result = (result * 31) + this.transformedText.hashCode()
        result = (result * 31) + this.textLayoutResultProvider.hashCode()
        return result
    }

    override fun toString(): String {
        return "VerticalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + this.cursorOffset + ", transformedText=" + this.transformedText + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ")"
    }
}
