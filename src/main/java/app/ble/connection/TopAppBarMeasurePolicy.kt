/*
 * Measures three children found by layoutId. The navigation icon and the actions are measured
 * first with min width 0, then the title gets the width left after them and the horizontal insets.
 * The height comes from the vertical insets around the larger of the title height and a dp floor,
 * with titleAlpha's value added when height is bounded. Everything is then handed to
 * TopAppBarPlacement, which places the children. Intrinsic heights use the same floor with the
 * children's largest height, while intrinsic widths are the sum of every child's width.
 */
package app.ble.connection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/** material3 AppBar.kt's private TopAppBarTitleInset (16.dp less the 4.dp horizontal padding). */
internal val TopAppBarTitleInset: Dp = 16.dp - 4.dp

// Lays out the navigation icon, the title and the action icons in one row.
class TopAppBarMeasurePolicy(
    val titleAlpha: () -> Float,
    val verticalAlignment: Arrangement.Vertical,
    val titleOffset: Int,
    val horizontalSpacing: Float,
    val insets: PaddingValues
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val scope = this
        // `first` throws NoSuchElementException when no child has the id, so "navigationIcon",
        // "actionIcons" and "title" must all be present.
        val navigationIcon = measurables.first { it.layoutId == "navigationIcon" }
        // minWidth 0 lets the icon be narrower than a tight parent width.
        val navPlaceable = navigationIcon.measure(constraints.copy(minWidth = 0))

        val actionIcons = measurables.first { it.layoutId == "actionIcons" }
        val actionPlaceable = actionIcons.measure(constraints.copy(minWidth = 0))

        val startPadding = insets.calculateStartPadding(scope.layoutDirection)
        val endPadding = insets.calculateEndPadding(scope.layoutDirection)
        // The start reserve is at least the inset. For example, 12.dp at density 2 is 24px, so a
        // 20px icon still reserves 24px.
        val minIconWidth = Math.max(with(scope) { TopAppBarTitleInset.roundToPx() }, navPlaceable.width)

        // With unbounded width the title also gets unbounded width. Otherwise the reserve, actions
        // and both paddings are subtracted and the result is clamped at 0. For example, max 400,
        // reserve 48, actions 96 and paddings 16 + 16 leave 224.
        val systemBarTitleMaxWidth: Int = if (constraints.maxWidth == Int.MAX_VALUE) {
            constraints.maxWidth
        } else {
            val toPx = with(scope) { startPadding.roundToPx() }
            val toPx2 = with(scope) { endPadding.roundToPx() }
            val remaining = constraints.maxWidth - minIconWidth - actionPlaceable.width - toPx - toPx2
            if (remaining < 0) 0 else remaining
        }

        val placeable3 = measurables.first { it.layoutId == "title" }.measure(
            constraints.copy(minWidth = 0, maxWidth = systemBarTitleMaxWidth)
        )

        // LastBaseline returns Int.MIN_VALUE when the title has no baseline; 0 is used in that
        // case.
        val firstBaseline = if (placeable3[LastBaseline] != Int.MIN_VALUE) {
            placeable3[LastBaseline]
        } else {
            0
        }

        // titleAlpha's value is rounded to whole pixels. NaN is mapped to 0 first because
        // roundToInt throws on NaN.
        val y = titleAlpha.invoke()
        val roundedOffset = if (y.isNaN()) 0 else y.roundToInt()
        val topPadding = with(scope) { insets.calculateTopPadding().roundToPx() }
        val bottomPadding = with(scope) { insets.calculateBottomPadding().roundToPx() }
        // horizontalSpacing is read as a dp count and sets a minimum content height between the
        // vertical paddings. For example, 64 at density 1 with a 20px title and zero paddings
        // gives 64.
        val systemBarTitleHeight = topPadding + Math.max(with(scope) { Dp(horizontalSpacing).roundToPx() }, placeable3.height) + bottomPadding

        // The offset applies only when height is bounded, and the sum is clamped at 0. For
        // example, an offset of -80 on a 64px height gives 0.
        val layoutHeight: Int = if (constraints.maxHeight == Int.MAX_VALUE) {
            systemBarTitleHeight
        } else {
            val sum = systemBarTitleHeight + roundedOffset
            if (sum < 0) 0 else sum
        }

        val topPx = with(scope) { insets.calculateTopPadding().roundToPx() }
        val bottomPx = with(scope) { insets.calculateBottomPadding().roundToPx() }
        val startPx = with(scope) { insets.calculateStartPadding(scope.layoutDirection).roundToPx() }
        val endPx = with(scope) { insets.calculateEndPadding(scope.layoutDirection).roundToPx() }

        // Reports maxWidth as the width. Placement receives topPx + layoutHeight - bottomPx as its
        // height and systemBarTitleHeight as the limit for title shifting.
        return scope.layout(
            constraints.maxWidth,
            layoutHeight,
            emptyMap(),
            TopAppBarPlacement(
                navPlaceable,
                startPx,
                topPx + layoutHeight - bottomPx,
                placeable3,
                actionPlaceable,
                constraints,
                endPx,
                this@TopAppBarMeasurePolicy,
                firstBaseline,
                systemBarTitleHeight
            )
        )
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val scope = this
        // Uses the same dp floor as measure but ignores insets and the offset; with no children
        // the floor alone is returned.
        return java.lang.Math.max(
            with(scope) { Dp(horizontalSpacing).roundToPx() },
            measurables.maxOfOrNull { it.minIntrinsicHeight(height) } ?: 0
        )
    }

    /**
     * Sums every child with no insets or start reserve, unlike measure, which splits the width
     * among the children.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int = measurables.sumOf { it.minIntrinsicWidth(width) }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int = measurables.sumOf { it.maxIntrinsicWidth(width) }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val scope = this
        return Math.max(
            with(scope) { Dp(horizontalSpacing).roundToPx() },
            measurables.maxOfOrNull { it.maxIntrinsicHeight(height) } ?: 0
        )
    }
}
