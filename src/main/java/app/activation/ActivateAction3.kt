/*
 * Runs a network activation and reports its progress through a LoadState held in a MutableState,
 * and also shares in-flight suspend work by key. activate sets FetchingCode, posts the session
 * token with the provider, firmware and MAC values on Dispatchers.IO, then sets ActivationResult
 * or ActivateError. scope holds the holder's mutex only while it finds or creates a lazy Deferred,
 * so callers with the same key await one request.
 */
package app.activation

import androidx.compose.runtime.MutableState
import app.action.StateHolder
import app.action.TypedHolder
import http.HttpClients
import app.update.AppContainer
import kotlinx.coroutines.Dispatchers
import app.update.toJsonObject
import app.update.wrapString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal object ActivateAction3 {

    suspend fun activate(
        onCode: (String) -> Unit,
        errorMessage: String,
        providerId: MutableState<String>,
        firmwareId: MutableState<String>,
        mac: MutableState<String>,
        call: MutableState<LoadState>
    ) {
        call.value = FetchingCode
        try {
            val ctrl = AppContainer.instance
            val token = (ctrl.session.tokenProvider as StateHolder).getUserToken()
            val payload = toJsonObject(
                "token" to token,
                "provider_id" to providerId.value,
                "firmware_id" to firmwareId.value,
                "mac" to mac.value,
            )
            val result = withContext(Dispatchers.IO) { HttpClients.post("https://api.example/api/activation/activate", payload) }.wrapString()
            // A missing type becomes an empty string, so any reply whose type is not "success"
            // takes the error branch.
            if (result.parseString("type").orEmpty() == "success") {
                val code = result.parseString("code").orEmpty()
                onCode(code)
                call.value = ActivationResult(code)
            } else {
                val msg = result.parseString("message") ?: errorMessage
                call.value = ActivateError(msg)
            }
        } catch (e: Exception) {
            // Failures in the token cast, the post or the parsing all end up here; errorMessage is
            // used when the exception has no message.
            call.value = ActivateError(e.message ?: errorMessage)
        }
    }

    // Shares one lazily started request per key; a cancelled one is replaced.
    suspend fun scope(
        scope: CoroutineScope,
        holder: TypedHolder,
        key: Any?,
        op: suspend () -> Map<String, Any?>
    ): Map<String, Any?> {
        val mutex = holder.mutex
        mutex.lock()
        val data = try {
            holder.cache[key].takeIf { it != null && !it.isCancelled } ?: run {
                val signal = scope.async(start = CoroutineStart.LAZY) { op() }
                holder.cache[key] = signal
                signal
            }
        } finally {
            mutex.unlock()
        }
        // Awaiting after the unlock keeps the mutex free for other callers; the first await starts
        // the lazy op.
        return data.await()
    }
}
