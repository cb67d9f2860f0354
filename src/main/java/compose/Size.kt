package compose

/**
 * Adapter for the inline class androidx.compose.ui.geometry.Size: its members are mangled
 * (equals-impl0, toString-impl), so Java reaches them here with the packed Long.
 */
object Size {
    /** Size equality (equals-impl0) of two packed Sizes. */
    @JvmStatic
    fun equals(first: Long, second: Long): Boolean =
        androidx.compose.ui.geometry.Size(first) == androidx.compose.ui.geometry.Size(second)

    /** Size.toString (toString-impl) of a packed Size. */
    @JvmStatic
    fun toString(packedValue: Long): String = androidx.compose.ui.geometry.Size(packedValue).toString()
}
