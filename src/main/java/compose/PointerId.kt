package compose

/**
 * Adapter for the inline class androidx.compose.ui.input.pointer.PointerId: its members are
 * mangled (equals-impl0, toString-impl), so Java reaches them here with the raw Long.
 */
object PointerId {
    /** PointerId equality (equals-impl0) of two raw ids. */
    @JvmStatic
    fun equals(first: Long, second: Long): Boolean =
        androidx.compose.ui.input.pointer.PointerId(first) == androidx.compose.ui.input.pointer.PointerId(second)

    /** PointerId.toString (toString-impl) of a raw id. */
    @JvmStatic
    fun toString(value: Long): String = androidx.compose.ui.input.pointer.PointerId(value).toString()
}
