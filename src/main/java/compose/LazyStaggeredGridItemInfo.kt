// IntSize.packedValue is @PublishedApi internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

/**
 * Adapter for androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo: its size
 * getter returns the inline class IntSize (getSize-YbymL2g, mangled), so Java reads the packed Long
 * (width in the high 32 bits, height in the low 32) here.
 */
object LazyStaggeredGridItemInfo {
    @JvmStatic
    fun getSize(item: androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo): Long =
        item.size.packedValue
}
