package app.style

import app.flows.ValueTarget
import app.state.MutableValue

/**
 * R8's merged suspend lambda that app.ble.connection.GattCoroutine kind 2 hands to collectLatest
 * (each later value of a retry counter, over a ValueTarget and a MutableState). Its kind 15 body
 * is in no file and nothing shows what it does with the two, so it throws "not written"; no caller
 * makes GattCoroutine kind 2.
 */
class LatestCollector(
    @Suppress("UNUSED_PARAMETER") target: ValueTarget,
    @Suppress("UNUSED_PARAMETER") state: MutableValue,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        throw IllegalStateException("LatestCollector kind $kind is not written (GattCoroutine kind 2's collector)")
    }
}
