// LazyListMeasureResult is Kotlin-internal in foundation (public in the jar).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.nodes

import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState

/**
 * ProfileBridge.composeItem's premeasure callback: foundation 1.11.1's
 * `LazyListState$prefetchScope$1.schedulePrefetch$lambda$1` (javap), which, given an
 * onPrefetchFinished block, sums the item's main-axis size and hands it to that block, and with
 * none does nothing (`if (onPrefetchFinished != null)` around the whole body). The copy's
 * schedulePrefetch takes no block (R8 dropped it), so nothing is left to run.
 */
class NodeState(val index: Int, val result: LazyListMeasureResult) : (LazyLayoutPrefetchState.PrefetchResultScope) -> Unit {
    override fun invoke(scope: LazyLayoutPrefetchState.PrefetchResultScope) {
    }
}
