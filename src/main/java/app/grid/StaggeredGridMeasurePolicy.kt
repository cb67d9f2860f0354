/*
 * Measures a vertical staggered grid in one pass. It first gets lane positions and widths from a
 * cache kept in gridConfig, and rebuilds them when the constraints or density change. Next it
 * builds a StaggeredGridLayoutInfo and looks up the first stored item again by its key. It then
 * resizes the stored first indices and offsets to the current lane count, hands them with the
 * pending scroll amount to StaggeredMeasure.measure, and passes the result back to state. It
 * changes shared state as it goes: the cache fields, the stored indices, the nearest range and the
 * first-visible index.
 */
package app.grid

import app.action.ContentHolder
import app.action.DensityScope
import app.action.MeasurePolicy
import app.action.NearestRangeState
import app.check.Checks
import app.gestures.ScrollChecks
import app.graphics.LayoutDirection
import app.layout.MeasureResult
import app.measure.StaggeredMeasure
import app.padding.GridPadding
import app.padding.HorizontalArrangement
import app.padding.PaddingUtils
import app.snapshot.SnapshotOps
import app.stream.Orientation
import app.ui.runtime.IntStateHolder
import app.units.ConstraintsMath
import app.units.ConstraintsOps
import app.units.Direction
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty0

class StaggeredGridMeasurePolicy(
    val state: UnitValue,
    val gridConfig: GridMeasureCache,
    itemsProvider: KProperty0<*>,
    val gridState: GridPadding,
    val spacing: Float,
    val coroutineScope: CoroutineScope,
    val layoutDirection: LayoutDirection
) : MeasurePolicy {

    /**
     * KProperty0 is itself a () -> V function, so each measure pass calls invoke to read the
     * property's current value instead of keeping a stale provider.
     */
    val itemsProvider: () -> Any? = itemsProvider

    override fun measure(
        scope: DensityScope,
        constraints: Long
    ): MeasureResult {
        val measureScope = scope.subcomposeScope
        val padding = gridState
        val bottomPadding = padding.bottom
        val topPadding = padding.top
        val orientation = Orientation.Vertical
        // read only to observe changes of this state
        state.stateOfRemeasurement.value
        // The layout info gets this combined flag, while the scroll amount further down uses only
        // the scope's own lookahead flag.
        val isLookingAhead = state.hasLookaheadPass || measureScope.isLookingAhead
        ScrollChecks.checkScrollableConstraints(constraints, orientation)

        // lane sizes and positions are cached as long as constraints and density stay the same
        val cache = gridConfig
        val slots: LaneSlots
        // The cache counts as a hit only when all three hold: slots exist, the constraints are
        // equal and the density is the same; any difference recomputes the slots and overwrites
        // the cache.
        if (cache.slots != null && ConstraintsOps.isEqual(cache.constraints, constraints) &&
            cache.density == measureScope.density
        ) {
            slots = cache.slots!!
        } else {
            cache.constraints = constraints
            cache.density = measureScope.density
            val input = cache.input
            val contentPadding = input.padding as GridPadding
            val cells = input.cells as GridCells
            val arrangement = input.arrangement as HorizontalArrangement
            // An unbounded width (Int.MAX_VALUE) is rejected, since lane widths are divided out of
            // the available width.
            if (ConstraintsOps.maxWidth(constraints) == Int.MAX_VALUE) {
                Checks.fail("LazyVerticalStaggeredGrid's width should be bound by parent.")
            }
            // Lanes are always laid out left to right here, whatever the layoutDirection field
            // holds.
            val direction = Direction.Ltr
            val startPadding = PaddingUtils.startPadding(contentPadding, direction)
            val horizontalPadding = PaddingUtils.endPadding(contentPadding, direction) + startPadding
            // For example, a max width of 400 px with 16 px start and 16 px end padding leaves 368
            // px for the lanes.
            val availableWidth = ConstraintsOps.maxWidth(constraints) - scope.roundToPx(horizontalPadding)
            val sizes = cells.calculateCellSizes(scope, availableWidth, scope.roundToPx(arrangement.spacing()))
            val positions = IntArray(sizes.size)
            // The arrangement writes each lane's start offset into positions in place, one entry
            // per entry of sizes.
            arrangement.arrange(scope, availableWidth, sizes, direction, positions)
            slots = LaneSlots(positions, sizes)
            cache.slots = slots
        }

        val itemProvider = itemsProvider.invoke() as StaggeredItemProvider
        measureScope.layoutDirection
        val beforeContentPadding = measureScope.roundToPx(topPadding)
        measureScope.layoutDirection
        val afterContentPadding = measureScope.roundToPx(bottomPadding)
        val startContentPadding =
            measureScope.roundToPx(PaddingUtils.startPadding(padding, measureScope.layoutDirection))
        // For example, a max height of 800 with 20 top and 20 bottom padding gives 760 for the
        // main axis.
        val mainAxisAvailableSize = ConstraintsOps.maxHeight(constraints) - beforeContentPadding - afterContentPadding
        // Packs the start padding into the high 32 bits and the top padding into the low 32 bits;
        // the mask stops a negative top value from spilling into the high half. Start 16 and top 8
        // give (16 shl 32) or 8.
        val contentOffset = (startContentPadding.toLong() shl 32) or (beforeContentPadding.toLong() and 0xffffffffL)
        val startPadding = PaddingUtils.startPadding(padding, measureScope.layoutDirection)
        val totalHorizontalPadding =
            measureScope.roundToPx(PaddingUtils.endPadding(padding, measureScope.layoutDirection) + startPadding)
        val totalVerticalPadding = measureScope.roundToPx(bottomPadding + topPadding)
        val pinnedItems = ContentHolder.pinnedIndices(itemProvider, state.pinnedItems, state.beyondBoundsInfo)
        // Keeps the incoming constraints but raises the minimums to the total padding, clamped to
        // the incoming bounds.
        val childConstraints = ConstraintsOps.copy(
            constraints,
            minWidth = ConstraintsMath.constrainWidth(totalHorizontalPadding, constraints),
            minHeight = ConstraintsMath.constrainHeight(totalVerticalPadding, constraints)
        )
        val crossAxisSpacing = measureScope.roundToPx(spacing)
        val isLookingAhead1 = measureScope.isLookingAhead
        val visibleItems = state.isFromLookAhead?.visibleItems
        val layoutInfo = StaggeredGridLayoutInfo(
            state,
            pinnedItems,
            itemProvider,
            slots,
            childConstraints,
            true,
            scope,
            mainAxisAvailableSize,
            contentOffset,
            beforeContentPadding,
            afterContentPadding,
            crossAxisSpacing,
            coroutineScope,
            isLookingAhead,
            visibleItems as List<*>?,
            layoutDirection
        )

        // find the first item again by its key, the items may have moved since the last pass
        val storedLanes = state.storedLanes
        var storedLanes1 = storedLanes.indices as IntArray
        val lastKey = storedLanes.lastKey
        // Looks up the last stored key; the first stored index, or 0 when none is stored, is
        // passed along with it.
        val firstIndex = ContentHolder.findIndexByKey(itemProvider, lastKey, storedLanes1.firstOrNull() ?: 0)
        // The lanes are refilled only when the key now resolves to an index that is not among the
        // stored first indices.
        if (!storedLanes1.contains(firstIndex)) {
            (storedLanes.nearestRange as NearestRangeState).update(firstIndex)
            val snapshot = SnapshotOps.current()
            val readObserver = snapshot?.readObserver()
            // The refill runs with snapshot reads unobserved, so reads made inside fillIndices do
            // not subscribe this measure pass.
            val previous = SnapshotOps.makeCurrentNonObservable(snapshot)
            try {
                storedLanes1 = (storedLanes.fillIndices as LambdaDispatcher).invoke(
                    firstIndex,
                    storedLanes1.size
                ) as IntArray
            } finally {
                // Restoring in finally keeps the snapshot's observer in place even when the refill
                // throws.
                SnapshotOps.restoreNonObservable(snapshot, previous, readObserver)
            }
            storedLanes.indices = storedLanes1
            val firstVisible = ScrollPosition.firstVisibleIndex(storedLanes1)
            (storedLanes.indexState as IntStateHolder).setIntValue(firstVisible)
        }

        // stored indices and offsets may belong to a different lane count, rebuild them if necessary
        var storedScrollPositions = storedLanes.offsets as IntArray
        val spanPerLine = layoutInfo.laneCount
        // When the lane count has changed, the lane info is reset and each lane gets a first index
        // again. A lane reuses its stored index unless that is -1 or missing. Lane 0 falls back to
        // 0, and any later lane takes one more than StaggeredMeasure.maxInRange over the earlier
        // spans.
        if (storedLanes1.size != spanPerLine) {
            val laneInfo = layoutInfo.laneInfo
            laneInfo.reset()
            val spans = IntArray(spanPerLine)
            for (i in 0 until spanPerLine) {
                val index = if (i < storedLanes1.size && storedLanes1[i] != -1) {
                    storedLanes1[i]
                } else if (i == 0) {
                    0
                } else {
                    StaggeredMeasure.maxInRange(spans, (0L shl 32) or (i.toLong() and 0xffffffffL)) + 1
                }
                spans[i] = index
                laneInfo.setLane(index, i)
            }
            storedLanes1 = spans
        }
        // Offsets resize separately: existing values are kept, lane 0 defaults to 0 and each extra
        // lane copies the one before it. Old [10] with three lanes gives [10, 10, 10].
        if (storedScrollPositions.size != spanPerLine) {
            val offsets = IntArray(spanPerLine)
            for (i in 0 until spanPerLine) {
                offsets[i] = when {
                    i < storedScrollPositions.size -> storedScrollPositions[i]
                    i == 0 -> 0
                    else -> offsets[i - 1]
                }
            }
            storedScrollPositions = offsets
        }

        // Outside lookahead, after a lookahead pass, the scroll amount comes from the animatable's
        // current value; otherwise it is the state's pending scrollToBeConsumed. Either one is
        // rounded to Int.
        val result = StaggeredMeasure.measure(
            layoutInfo,
            Math.round(
                if (!isLookingAhead1 && state.hasLookaheadPass) {
                    (state.widthInfo.animatable.current.value as Number).toFloat()
                } else {
                    state.scrollToBeConsumed
                }
            ),
            storedLanes1,
            storedScrollPositions,
            true
        )

        // The state is updated before the result is returned, using the scope's own lookahead
        // flag.
        state.applyMeasureResult(
            result,
            measureScope.isLookingAhead,
            false
        )
        return result
    }
}
