package app.ui

import androidx.compose.runtime.MutableState
import app.update.AppContainer
import kotlinx.coroutines.Dispatchers
import app.update.toJsonObject
import app.update.wrapString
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
            val response = withContext(Dispatchers.IO) {
                ActivationCoroutine(
                    0,
                    toJsonObject(
                        "token" to (AppContainer.instance.services.stateHolder as StateHolder).getUserToken(),
                        "provider_id" to providerId.value,
                        "firmware_id" to firmwareId.value,
                        "mac" to firmwareIds.joinToString(",")
                    )
                ).invoke() as String
            }
            val j = response.wrapString()
            if ((j.parseString("type") ?: "") == "success") {
                result.value = BatchActivationCheckInfo(
                    j.getInt(0, "points"),
                    j.getInt(firmwareIds.size, "count"),
                    j.getInt(firmwareIds.distinct().size, "unique_count"),
                    j.getInt(0, "charged_count"),
                    j.getInt(0, "activated_count")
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
