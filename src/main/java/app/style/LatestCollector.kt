package app.style

import app.flows.ValueTarget
import app.state.MutableValue
import app.ui.CoroutineTaskLambda

/**
 * R8's merged suspend lambda that app.ble.connection.GattCoroutine kind 2 hands to collectLatest
 * (each later value of the 获取激活码 dialog's retry counter, over a ValueTarget and the dialog's
 * result state). Kind 15 loads the provider list again: app.ui.CoroutineTaskLambda kind 0 over the
 * state and the target's values (GUESS: its body is in no file; the written twin it replaced,
 * FetchCodesDialog's effect on the counter, loaded the list again). Other kinds throw "not written".
 */
class LatestCollector(
    private val target: ValueTarget,
    private val state: MutableValue,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        if (kind != 15) throw IllegalStateException("LatestCollector kind $kind is not written")
        CoroutineTaskLambda(target.fallbackMessage, state, target.providers, target.providerId, target.firmwareId, null, 0).invoke(null)
    }
}
