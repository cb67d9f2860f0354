// compose-ui's SortedSet, LayoutNode and its depth are Kotlin-internal (public in the jar).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ble.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import kotlin.jvm.internal.Ref

/** ProfileBridge kind 8's target: compose-ui's SortedSet of layout nodes, the set DepthSortedSet keeps. */
typealias DepthSortedSet = androidx.compose.ui.node.SortedSet<androidx.compose.ui.node.LayoutNode>

typealias LayoutNode = androidx.compose.ui.node.LayoutNode

object LayoutNodeUtils {
    /**
     * compose-ui's DepthComparator (DepthSortedSet.kt): by depth, then by hash code. The library's
     * is a private val (javap on ui-android 1.11.1: `private static final Comparator DepthComparator`,
     * its accessor `access$getDepthComparator$p` synthetic, which kotlinc and javac do not call), so
     * this is its body (`DepthSortedSetKt$DepthComparator$1.compare`).
     */
    val depthComparator: Comparator<LayoutNode> = Comparator { l1, l2 ->
        val depthDiff = l1.depth.compareTo(l2.depth)
        if (depthDiff != 0) depthDiff else l1.hashCode().compareTo(l2.hashCode())
    }
}

/**
 * ProfileBridge.createItems' premeasure callback for one item of a line: foundation 1.11.1's
 * `LazyGridState$prefetchScope$1.scheduleLinePrefetch$lambda$0$0$0$0` (javap): it adds the item's
 * main-axis size to the line's sizes (a list only when the caller gave an onLinePrefetched block),
 * and once the shared counter reaches the line's item count it hands the sizes to that block,
 * otherwise it counts the item. R8 dropped the block (the copy passes none, so its sizes list is
 * null), so the last item does nothing more.
 */
class MultiStateLambda(
    val lineSizes: MutableList<Int>?,
    val counter: Ref.IntRef,
    val pairs: List<*>,
    val line: Int,
    val mode: LazyGridMeasureResult,
) : (LazyLayoutPrefetchState.PrefetchResultScope) -> Unit {
    override fun invoke(scope: LazyLayoutPrefetchState.PrefetchResultScope) {
        var lineSize = 0
        for (index in 0 until scope.placeablesCount) {
            val size = scope.getSize(index)
            lineSize += if (mode.orientation == Orientation.Vertical) size.height else size.width
        }
        lineSizes?.add(lineSize)
        if (counter.element != pairs.size) counter.element++
    }
}
