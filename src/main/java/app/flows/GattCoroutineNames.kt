package app.flows

import androidx.compose.runtime.MutableState

/**
 * GattCoroutine kind 2's second slot, handed on to app.style.LatestCollector kind 15, which loads
 * the batch activation's provider list again on each 重试. GUESS: it holds what that load
 * (app.ui.CoroutineTaskLambda kind 0) takes besides the result state: the failure's fallback
 * message, the provider list and the picked provider and model ids.
 */
class ValueTarget(
    val fallbackMessage: String,
    val providers: MutableState<Any?>,
    val providerId: MutableState<Any?>,
    val firmwareId: MutableState<Any?>,
)
