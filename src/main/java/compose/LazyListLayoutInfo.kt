// IntSize.packedValue is @PublishedApi internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

/**
 * Adapter for androidx.compose.foundation.lazy.LazyListLayoutInfo: its viewportSize getter returns
 * the inline class IntSize (getViewportSize-YbymL2g, mangled), so Java reads the packed Long (width
 * in the high 32 bits, height in the low 32) here.
 */
object LazyListLayoutInfo {
    @JvmStatic
    fun getViewportSize(info: androidx.compose.foundation.lazy.LazyListLayoutInfo): Long =
        info.viewportSize.packedValue
}
