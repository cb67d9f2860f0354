package app.ui

import androidx.compose.runtime.MutableState
import app.update.AppContainer
import app.update.Dispatchers2
import app.core.toJsonObject
import app.core.wrapString
import app.action.StateHolder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class RunActivationJob(
    private val canSubmit: Boolean,
    private val firmwareIds: List<String>,
    private val defaultError: String,
    private val loading: MutableState<Boolean>,
    private val result: MutableState<BatchActivationCheckInfo?>,
    private val errorMessage: MutableState<String?>,
    private val providerId: MutableState<String>,
    private val firmwareId: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The three states are cleared before the guards, so an early return still removes a stale
     * result or error.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        loading.value = false
        result.value = null
        errorMessage.value = null
        if (!canSubmit) return
        if (providerId.value.isEmpty()) return
        // No request is sent without a provider, a firmware id and at least one entry in
        // firmwareIds.
        if (firmwareId.value.isEmpty() || firmwareIds.isEmpty()) return
        try {
            loading.value = true
            val response = withContext(
                Dispatchers2.io,
                BatchCheckRequest(
                    toJsonObject(
                        "token" to (AppContainer.instance.services.tokenHolder as StateHolder).getUserToken(),
                        "provider_id" to providerId.value,
                        "firmware_id" to firmwareId.value,
                        "mac" to firmwareIds.joinToString(",")
                    ),
                    null,
                    0
                )
            )
            val j = wrapString(response)
            if ((j.parseString("type") ?: "") == "success") {
                result.value = BatchActivationCheckInfo(
                    points = j.getInt(0, "points"),
                    requestedCount = j.getInt(firmwareIds.size, "count"),
                    uniqueCount = j.getInt(firmwareIds.distinct().size, "unique_count"),
                    chargedCount = j.getInt(0, "charged_count"),
                    activatedCount = j.getInt(0, "activated_count")
                )
            } else {
                // A reply whose type is missing or not "success" becomes an error, using the
                // server message if it has one.
                errorMessage.value = j.parseString("message") ?: defaultError
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, instead of being shown as an error
            // message.
            throw e
        } catch (e: Exception) {
            errorMessage.value = e.message ?: defaultError
        } finally {
            // Runs on every path, including cancellation, so loading never stays true.
            loading.value = false
        }
    }
}
