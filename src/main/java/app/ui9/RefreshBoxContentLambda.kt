/*
 * kind selects one of two modes. Kind 0 emits a full-size BoxWithConstraints whose content is a
 * new instance of this class with kind 1 and the same maxHeight, state and callbacks. Kind 1 reads
 * the box's constraints, works out an item height and a column count, and passes a remembered
 * CommunityGridContent to a vertical staggered grid whose bottom padding reserves maxHeight.
 */
package app.ui9

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.feed.TemplateCommunityUiState

/**
 * kind 0: pull-to-refresh body that hosts a constraints-aware box (kind 1).
 * kind 1: staggered grid whose item height follows the available height, at least 240.
 */
class RefreshBoxContentLambda(
    val maxHeight: Float,
    val state: TemplateCommunityUiState,
    val onRefresh: (Any?) -> Unit,
    val onLoadMore: (Any?) -> Unit,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Skipped only when changed and 0x11 equals 16, as with changed 16.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    compose.BoxWithConstraintsKt.BoxWithConstraints(
                        Modifier.fillMaxSize(),
                        null,
                        compose.asComposable(compose.ComposableLambdaKt.rememberComposableLambda(1680797592, true, RefreshBoxContentLambda(maxHeight, state, onRefresh, onLoadMore, 1), composer, 54)),
                        composer,
                        3078,
                        6,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val constraintsScope = scope as BoxWithConstraintsScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // When bits 6 are unset, they are filled from whether the scope changed: 4 if it
                // did, 2 if not. With changedArg 16 and an unchanged scope, changed becomes 18,
                // and the check below then passes false.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(constraintsScope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val density = composer.consume(LocalDensity)
                    val constraints = constraintsScope.constraints
                    // 24f is subtracted before maxHeight. A bounded 800 dp gives 776, then 720
                    // with maxHeight 56; 300 dp with the same maxHeight gives 220, which is raised
                    // to 240. An unbounded height stays infinite and passes the 240 floor
                    // unchanged.
                    val boundedHeight =
                        (if (constraints.hasBoundedHeight) with(density) { constraints.maxHeight.toDp().value } else Float.POSITIVE_INFINITY) - 24f
                    val reduced = Dp(boundedHeight - maxHeight)
                    val minimum = Dp(240f)
                    val itemHeight = if (reduced.compareTo(minimum) < 0) minimum else reduced
                    val columns = gridColumnsForWidth(constraintsScope.maxWidth)
                    val fillModifier = Modifier.fillMaxSize()
                    val edge = 12f
                    // The bottom padding is maxHeight plus 12, for example 68 dp when maxHeight is
                    // 56. It matches the maxHeight removed from the item height.
                    val contentPadding = PaddingValues(Dp(edge), Dp(edge), Dp(edge), Dp(maxHeight + edge))
                    val spacing = 10f
                    val arrangement = compose.Arrangement.spacedBy(spacing)
                    val uiState = state
                    val heightValue = itemHeight.value
                    // The non-short-circuit or runs all four changed calls on every pass, so each
                    // one records its current value even when an earlier one has already reported
                    // a change.
                    val invalid = composer.changedInstance(uiState) or composer.changed(heightValue) or
                        composer.changed(onRefresh) or composer.changed(onLoadMore)
                    var content = composer.rememberedValue()
                    // CommunityGridContent is rebuilt and stored only when one of the four checks
                    // above is true or the slot holds Composer.Empty. Otherwise the stored instance is
                    // reused.
                    if (invalid || content === Composer.Empty) {
                        content = CommunityGridContent(uiState, heightValue, onRefresh, onLoadMore)
                        composer.updateRememberedValue(content)
                    }
                    // The grid gets 10 both as its spacing argument and through
                    // Arrangement.spacedBy.
                    compose.LazyStaggeredGridDslKt.LazyVerticalStaggeredGrid(
                        columns,
                        fillModifier,
                        null,
                        contentPadding,
                        spacing,
                        arrangement,
                        null,
                        false,
                        null,
                        content as Function1<LazyStaggeredGridScope, Unit>,
                        composer,
                        1769520,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
