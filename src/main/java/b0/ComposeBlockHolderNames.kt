// LazyGridSlots is internal to foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b0

/** LazyGridSlots(sizes, positions) (b0.w_2): a lazy grid's column widths and offsets. */
internal fun w_2(sizes: IntArray, positions: IntArray): androidx.compose.foundation.lazy.grid.LazyGridSlots =
    androidx.compose.foundation.lazy.grid.LazyGridSlots(sizes, positions)
