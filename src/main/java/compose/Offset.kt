package compose

/**
 * Adapter for the inline class androidx.compose.ui.geometry.Offset: its members are mangled
 * (equals-impl0, toString-impl), so Java reaches them here with the packed Long.
 */
object Offset {
    /** Offset equality (equals-impl0) of two packed Offsets. */
    @JvmStatic
    fun equals(first: Long, second: Long): Boolean =
        androidx.compose.ui.geometry.Offset(first) == androidx.compose.ui.geometry.Offset(second)

    /** Offset.toString (toString-impl) of a packed Offset. */
    @JvmStatic
    fun toString(packedValue: Long): String = androidx.compose.ui.geometry.Offset(packedValue).toString()

    /** A boxed Offset (box-impl) of a packed Offset, for callers that hand it on as an Object. */
    @JvmStatic
    fun box(packedValue: Long): Any = androidx.compose.ui.geometry.Offset(packedValue)
}
