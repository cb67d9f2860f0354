// The members below are Kotlin-internal in foundation, compose-ui and compose-runtime (public in
// the jars).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.profile

import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntRect

// ProfileBridge's member names over the library members they stand for.

/** The measureOffset anchor's x / y: PopupPositionProvider's anchor bounds' left / top. */
val IntRect.x: Int get() = left
val IntRect.y: Int get() = top

/** Snapshot's readObserver, read as ProfileBridge reads it. */
fun Snapshot.readObserver(): ((Any) -> Unit)? = readObserver

/** LayoutNode's isAttached, read as ProfileBridge reads it. */
fun LayoutNode.isAttached(): Boolean = isAttached

// composeItem: LazyListState's prefetch scope (foundation 1.11.1 `LazyListState$prefetchScope$1.schedulePrefetch`).
// layoutInfoState and executeRequestsInHighPriorityMode are private (javap: their accessors
// `access$getLayoutInfoState$p` / `access$getExecuteRequestsInHighPriorityMode$p` are synthetic,
// which kotlinc and javac do not call); the state's value is its public layoutInfo.

/** LazyListState's layoutInfoState, its value read through the public layoutInfo. */
val LazyListState.currentValue: State<Any?>
    get() = object : State<Any?> {
        override val value: Any? get() = layoutInfo
    }
val LazyListState.itemFactory: LazyLayoutPrefetchState get() = prefetchState

/** LazyListState's executeRequestsInHighPriorityMode: private, with no public path. */
val LazyListState.lookahead: Boolean
    get() = throw IllegalStateException("ProfileBridge composeItem is not written: LazyListState.executeRequestsInHighPriorityMode (private)")
val LazyListMeasureResult.constraints: Long get() = childConstraints.value

// createItems: LazyGridState's prefetch scope (foundation 1.11.1 `LazyGridState$prefetchScope$1.scheduleLinePrefetch`).
val LazyGridState.isCached: Boolean get() = hasLookaheadOccurred
val LazyGridState.cachedMode: LazyGridMeasureResult? get() = approachLayoutInfo

/** LazyGridState's private layoutInfoState, its value read through the public layoutInfo (as for the list). */
val LazyGridState.modeState: State<Any?>
    get() = object : State<Any?> {
        override val value: Any? get() = layoutInfo
    }
val LazyGridState.itemFactory: LazyLayoutPrefetchState get() = prefetchState
val LazyGridMeasureResult.itemsForLine: (Int) -> List<kotlin.Pair<Int, Constraints>> get() = prefetchInfoRetriever

/**
 * A static read R8 left in createItems' loop whose value the loop never uses; foundation 1.11.1's
 * loop reads nothing there (it passes the state's executeRequestsInHighPriorityMode where the copy
 * passes false), so no library member is named for it.
 */
val LazyGridState.Companion.defaultGeometry: Unit get() = Unit

/** LazyLayoutPrefetchState's internal schedulePrecompositionAndPremeasure, the constraints packed. */
fun LazyLayoutPrefetchState.create(
    index: Int,
    constraints: Long,
    highPriority: Boolean,
    onItemPremeasured: (LazyLayoutPrefetchState.PrefetchResultScope) -> Unit,
): LazyLayoutPrefetchState.PrefetchHandle =
    schedulePrecompositionAndPremeasure(index, Constraints(constraints), highPriority, onItemPremeasured)

/**
 * ProfileBridge's SettingsSource (toOriginalIndex / toNewIndex): the date field's delimiter
 * offsets and format length, as material3's `DateVisualTransformation` keeps them
 * (firstDelimiterOffset, secondDelimiterOffset, dateFormatLength). That class is package-private
 * (javap on material3 1.5.0-alpha18: `final class DateVisualTransformation`), so the copy reads its
 * own type. The name is app.profile's: app.restore2.SettingsSource is RememberSaveableKt's Saver.
 */
interface SettingsSource {
    val firstDelimiter: Int
    val secondDelimiter: Int
    val maxLength: Int
}

/**
 * ProfileBridge's ScanController: app.lazy.ScanController is another class in the build (ActionThunk
 * kind 25's controller), so the bridge's role is this interface. By the names map (ScanController =
 * LazyListState) it is LazyListState's prefetch scope, whose schedulePrefetch is the companion's
 * composeItem; the bridge overrides nothing of it.
 */
interface ScanController

/**
 * measureOffset's target: the position block ContextMenuPopupPositionProvider holds
 * (`anchorPositionBlock`, a `() -> IntOffset`).
 */
typealias PositionBlock = () -> Any?
