package compose

/**
 * Adapter for the inline class androidx.compose.ui.unit.Dp: its members are mangled
 * (equals-impl0, compareTo-0680j_4), so Java reaches them here with the raw Float.
 */
object Dp {
    /** Dp equality (equals-impl0) of two raw Dp values. */
    @JvmStatic
    fun equals(first: Float, second: Float): Boolean =
        androidx.compose.ui.unit.Dp(first) == androidx.compose.ui.unit.Dp(second)

    /** Dp.compareTo (compareTo-0680j_4) of two raw Dp values. */
    @JvmStatic
    fun compareTo(first: Float, second: Float): Int =
        androidx.compose.ui.unit.Dp(first).compareTo(androidx.compose.ui.unit.Dp(second))

    /** Dp.toString (toString-impl) of a raw Dp value. */
    @JvmStatic
    fun toString(value: Float): String = androidx.compose.ui.unit.Dp(value).toString()

    /** A raw Dp value boxed (box-impl), as a CompositionLocal of Dp takes it. */
    @JvmStatic
    fun box(value: Float): Any = androidx.compose.ui.unit.Dp(value)
}
