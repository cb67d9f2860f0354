package compose

/**
 * Adapter for the inline class androidx.compose.ui.unit.IntSize: unboxing (unbox-impl) is
 * mangled, so Java reaches the packed value (width in the high 32 bits) here.
 */
object IntSize {
    /** The packed value of a boxed IntSize. */
    @JvmStatic
    fun unbox(size: Any?): Long {
        if (size is unit.IntSize) return size.packedValue
        val value = size as androidx.compose.ui.unit.IntSize
        return (value.width.toLong() shl 32) or (value.height.toLong() and 0xffffffffL)
    }
}
