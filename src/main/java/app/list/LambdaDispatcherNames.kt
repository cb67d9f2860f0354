@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.list

import androidx.compose.foundation.pager.MeasuredPage
import app.layout.PlacingScope

/**
 * LambdaDispatcher kind 10: the pager's place-all lambda, foundation 1.11.1's
 * `PagerMeasureKt.measurePager_7L1iB3k$lambda$18$0(List, PlacementScope)` (javap): each visible
 * page placed through the Kotlin-internal `MeasuredPage.place(scope)`. Only kind 0 is made.
 */
class PlaceablesPlacer(private val placeables: ArrayList<*>, @Suppress("UNUSED_PARAMETER") kind: Int) {
    fun invoke(scope: PlacingScope) {
        for (i in 0 until placeables.size) {
            (placeables[i] as MeasuredPage).place(scope)
        }
    }
}
