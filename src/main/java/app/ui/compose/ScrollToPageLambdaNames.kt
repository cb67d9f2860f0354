@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.pager.PagerState

// ScrollToPageLambda's names (foundation 1.11.1's PagerStateKt.animateScrollToPage, inlined by R8).

/** pager.e: PagerState's Kotlin-internal firstVisiblePage (the pager scope's firstVisibleItemIndex). */
internal val PagerState.e: Int get() = firstVisiblePage

/** pagerScope.e(): LazyLayoutScrollScope.lastVisibleItemIndex. */
internal fun LazyLayoutScrollScope.e(): Int = lastVisibleItemIndex

/** pagerScope.f(index): LazyLayoutScrollScope.snapToItem(index), offset 0 (its default). */
internal fun LazyLayoutScrollScope.f(index: Int) = snapToItem(index, 0)

/** pagerScope.b(index): LazyLayoutScrollScope.calculateDistanceTo(index), offset 0 (its default). */
internal fun LazyLayoutScrollScope.b(index: Int): Int = calculateDistanceTo(index)
