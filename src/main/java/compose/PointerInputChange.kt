package compose

/**
 * Adapter for androidx.compose.ui.input.pointer.PointerInputChange: its Offset getters are
 * mangled (getPosition-F1C5BW0), so Java reaches them here as packed Longs.
 */
object PointerInputChange {
    /** PointerInputChange.position as a packed Offset. */
    @JvmStatic
    fun getPosition(change: androidx.compose.ui.input.pointer.PointerInputChange): Long = change.position.packedValue

    /** PointerInputChange.previousPosition as a packed Offset. */
    @JvmStatic
    fun getPreviousPosition(change: androidx.compose.ui.input.pointer.PointerInputChange): Long = change.previousPosition.packedValue
}
