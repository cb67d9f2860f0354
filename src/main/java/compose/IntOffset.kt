package compose

/**
 * Adapter for the inline class androidx.compose.ui.unit.IntOffset: boxing (box-impl) is mangled,
 * so Java reaches it here with the packed Long.
 */
object IntOffset {
    /** IntOffset.box-impl: the boxed IntOffset of a packed value (x in the high 32 bits). */
    @JvmStatic
    fun box(packedValue: Long): Any =
        androidx.compose.ui.unit.IntOffset((packedValue shr 32).toInt(), packedValue.toInt())
}
