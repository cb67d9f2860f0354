package app.ble.connection

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * The offset block app.ui.ReselectLambda kind 5 hands its inner box (Modifier.offset): kind 1
 * places it at the two states' values ([first] x, [second] y, rounded to whole pixels). That
 * kind's caller, rebuilding it when either state changes, is all the first commit holds of it.
 */
class StateLambda(
    @JvmField val first: State<*>,
    @JvmField val second: State<*>,
    @JvmField val kind: Int,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset =
        when (kind) {
            1 -> IntOffset((first.value as Number).toFloat().roundToInt(), (second.value as Number).toFloat().roundToInt())
            else -> throw IllegalStateException("app.ble.connection.StateLambda kind $kind is not written")
        }
}
