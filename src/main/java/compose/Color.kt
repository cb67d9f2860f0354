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

    /** Color.box-impl: the boxed Color of a packed value (returned as Any so it stays boxed). */
    @JvmStatic
    fun box(packedValue: Long): Any = androidx.compose.ui.graphics.Color(packedValue.toULong())

    /** Color.unbox-impl: the packed value of a boxed Color (as State<Color>.value hands it to Java). */
    @JvmStatic
    fun unbox(color: Any?): Long = (color as androidx.compose.ui.graphics.Color).value.toLong()

    /** Color.copy(alpha = alpha) (copy-wmQWz5c) of a packed Color, as the code's b2.x_2.c(alpha, color) passes it. */
    @JvmStatic
    fun copy(alpha: Float, color: Long): Long =
        androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Color.Transparent (Companion getTransparent-0d7_KjU) as a packed Long; the code's b2.x_2.g. */
    @JvmField
    val Transparent: Long = androidx.compose.ui.graphics.Color.Transparent.value.toLong()

    /** Color.Black (Companion getBlack-0d7_KjU) as a packed Long. */
    @JvmField
    val Black: Long = androidx.compose.ui.graphics.Color.Black.value.toLong()
}
