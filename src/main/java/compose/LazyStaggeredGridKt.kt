// LazyStaggeredGrid and LazyGridStaggeredGridSlotsProvider are internal in foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package compose

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyGridStaggeredGridSlotsProvider
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Adapter for foundation's internal LazyStaggeredGrid (LazyStaggeredGrid-w41Enmo, mangled for its
 * Dp parameters). The callers' form (a.b_2.b, the restart block app.grid.GridItemContent) passes
 * state, slots, modifier, contentPadding, flingBehavior, userScrollEnabled, overscrollEffect, the
 * two spacings (raw Float), content, composer, changed and changed1: R8 dropped the constant
 * orientation (Vertical), reverseLayout (false) and the default mask (nothing defaulted).
 */
object LazyStaggeredGridKt {
    @JvmStatic
    fun LazyStaggeredGrid(
        state: LazyStaggeredGridState,
        slots: LazyGridStaggeredGridSlotsProvider,
        modifier: Modifier,
        contentPadding: PaddingValues,
        flingBehavior: FlingBehavior,
        userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?,
        mainAxisSpacing: Float,
        crossAxisSpacing: Float,
        content: Function1<LazyStaggeredGridScope, Unit>,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") changed1: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGrid(
                state = state,
                orientation = Orientation.Vertical,
                slots = slots,
                modifier = modifier,
                contentPadding = contentPadding,
                reverseLayout = false,
                flingBehavior = flingBehavior,
                userScrollEnabled = userScrollEnabled,
                overscrollEffect = overscrollEffect,
                mainAxisSpacing = Dp(mainAxisSpacing),
                crossAxisSpacing = Dp(crossAxisSpacing),
                content = content,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
