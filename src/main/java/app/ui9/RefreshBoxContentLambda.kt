package app.ui9

import app.feed.TemplateCommunityUiState
import app.grid.CommunityGridContent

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
                val composer = composerArg as e1.n0_2
                val changed = changedArg as Int
                // The second argument is false only when bit 4 of changed is set and bit 0 is
                // clear, since masking with 0x11 then gives exactly 16.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    w.c_2.a(
                        w.y1_2.c,
                        null,
                        o1.l_2.d(1680797592, RefreshBoxContentLambda(maxHeight, state, onRefresh, onLoadMore, 1), composer),
                        composer,
                        3078,
                        6,
                    )
                } else {
                    composer.U()
                }
            }
            else -> {
                val constraintsScope = scope as w.s_2
                val composer = composerArg as e1.n0_2
                var changed = changedArg as Int
                // When the low two bits are both clear, the scope's bit is not yet known, so 4 or
                // 2 is merged in from composer.g before the 0x13 test below reads those bits.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(constraintsScope)) 4 else 2
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    val density = constraintsScope.a
                    val constraints = constraintsScope.b
                    // Example: a converted height of 800 with maxHeight 100 gives 800 - 24 - 100 =
                    // 676. A height of 300 gives 176, which is raised to 240. With no bounded
                    // height the result stays infinite.
                    val boundedHeight =
                        (if (s3.a_2.d(constraints)) density.Y0(s3.a_2.h(constraints)) else Float.POSITIVE_INFINITY) - 24f
                    val reduced = s3.f_2(boundedHeight - maxHeight)
                    val minimum = s3.f_2(240f)
                    val itemHeight = if (reduced.compareTo(minimum) < 0) minimum else reduced
                    val columns = gridColumnsForWidth(constraintsScope.b())
                    val fillModifier = w.y1_2.c
                    val edge = 12f
                    // The bottom padding is maxHeight + 12, for example 68 for maxHeight 56. It
                    // carries the same maxHeight that was taken off the item height.
                    val contentPadding = w.p1_2(edge, edge, edge, maxHeight + edge)
                    val spacing = 10f
                    val arrangement = w.i_2.g(spacing)
                    val uiState = state
                    val heightValue = itemHeight.c
                    val invalid = composer.i(uiState) or composer.d(heightValue) or
                        composer.g(onRefresh) or composer.g(onLoadMore)
                    var content = composer.O()
                    // CommunityGridContent is rebuilt and stored only when one of the four checks
                    // above is true or the slot holds e1.n_2.a. Otherwise the stored instance is
                    // reused.
                    if (invalid || content === e1.n_2.a) {
                        content = CommunityGridContent(uiState, heightValue, onRefresh, onLoadMore)
                        composer.k0(content)
                    }
                    a.a_2.c(
                        columns,
                        fillModifier,
                        null,
                        contentPadding,
                        spacing,
                        arrangement,
                        null,
                        false,
                        null,
                        content as Function1<*, *>,
                        composer,
                        1769520,
                    )
                } else {
                    composer.U()
                }
            }
        }
    }
}
