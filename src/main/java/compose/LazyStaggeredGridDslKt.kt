package compose

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Adapter for foundation LazyVerticalStaggeredGrid (LazyVerticalStaggeredGrid-6qCrX9Q, mangled
 * for its Dp parameter). The callers' form (a.a_2.c) passes columns, modifier, state,
 * contentPadding, verticalItemSpacing (raw Float), horizontalArrangement, flingBehavior,
 * userScrollEnabled, overscrollEffect and content, with no default mask (R8 dropped reverseLayout,
 * always false): a null state, flingBehavior or overscrollEffect takes the library default.
 */
object LazyStaggeredGridDslKt {
    @JvmStatic
    fun LazyVerticalStaggeredGrid(
        columns: StaggeredGridCells,
        modifier: Modifier,
        state: LazyStaggeredGridState?,
        contentPadding: PaddingValues,
        verticalItemSpacing: Float,
        horizontalArrangement: Arrangement.Horizontal,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?,
        content: Function1<LazyStaggeredGridScope, Unit>,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid(
                columns = columns,
                modifier = modifier,
                state = state ?: rememberLazyStaggeredGridState(),
                contentPadding = contentPadding,
                reverseLayout = false,
                verticalItemSpacing = Dp(verticalItemSpacing),
                horizontalArrangement = horizontalArrangement,
                flingBehavior = flingBehavior ?: ScrollableDefaults.flingBehavior(),
                userScrollEnabled = userScrollEnabled,
                overscrollEffect = overscrollEffect ?: rememberOverscrollEffect(),
                content = content,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
