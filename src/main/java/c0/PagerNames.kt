@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c0

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.pager.LazyLayoutScrollScope
import androidx.compose.foundation.pager.PagerState

/** foundation's PagerState (c0.i0_2), as app.ui.compose.ScrollToPageLambda holds it. */
typealias i0_2 = PagerState

/**
 * c0.a0_2(scrollScope, pager, 0): foundation 1.11.1's public `LazyLayoutScrollScope(state, scope)`
 * (PagerScrollScopeKt), the pager's lazy-layout scroll scope; 0 is the kind of R8's merged class.
 */
fun a0_2(scope: ScrollScope, state: PagerState, @Suppress("UNUSED_PARAMETER") kind: Int): LazyLayoutScrollScope =
    LazyLayoutScrollScope(state, scope)
