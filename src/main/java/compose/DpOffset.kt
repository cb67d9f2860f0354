package compose

/**
 * Adapter for the inline class androidx.compose.ui.unit.DpOffset: its members are mangled
 * (toString-impl), so Java reaches them here with the packed Long.
 */
object DpOffset {
    /** DpOffset.toString (toString-impl) of a packed DpOffset (x in the high 32 bits). */
    @JvmStatic
    fun toString(packedValue: Long): String =
        androidx.compose.ui.unit.DpOffset(
            androidx.compose.ui.unit.Dp(Float.fromBits((packedValue shr 32).toInt())),
            androidx.compose.ui.unit.Dp(Float.fromBits(packedValue.toInt())),
        ).toString()
}
