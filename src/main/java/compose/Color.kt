package compose

/**
 * Adapter for the inline class androidx.compose.ui.graphics.Color: its members are mangled
 * (equals-impl0, toString-impl), so Java reaches them here with the packed Long.
 */
object Color {
    /** Color equality (equals-impl0) of two packed Colors. */
    @JvmStatic
    fun equals(first: Long, second: Long): Boolean =
        androidx.compose.ui.graphics.Color(first.toULong()) == androidx.compose.ui.graphics.Color(second.toULong())

    /** Color.toString (toString-impl) of a packed Color. */
    @JvmStatic
    fun toString(packedValue: Long): String = androidx.compose.ui.graphics.Color(packedValue.toULong()).toString()
}
