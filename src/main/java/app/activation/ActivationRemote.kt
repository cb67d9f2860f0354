package app.activation

import app.stream.Repository
import app.update.AppContainer
import http.HttpClients
import kotlinx.coroutines.CancellationException
import org.json.JSONObject

/** The activation endpoints as the activation dialog reaches them (ActivationScreen, ActivateAction). */
val AppContainer.ownerRemote: ActivationRemote get() = ActivationRemote(accountRepository)

/** A device's activation record for one firmware: [activated] when it is already activated, [points] the cost of this activation. */
data class ActivationRecord(val activated: Boolean, val points: Int?)

/**
 * The server's activation API for one account: the firmware list (providers and their models with
 * the points each costs), the activation record of a device, and the activation code, which
 * spends the model's points unless the device is already activated. Every request sends the
 * account's token; the replies are the usual envelope (type "success", or a message).
 */
class ActivationRemote(private val account: Repository) {

    /** The firmware providers and their models (/api/activation/firmware-list). */
    suspend fun queryProv(): ProvResult<List<ProvOption>> = request(FIRMWARE_LIST_URL, JSONObject()) { json ->
        val providers = json.optJSONArray("providers")
        List(providers?.length() ?: 0) { i ->
            val provider = providers!!.getJSONObject(i)
            val firmwares = provider.optJSONArray("firmwares")
            val options = ArrayList<FwOption>()
            for (j in 0 until (firmwares?.length() ?: 0)) {
                val fw = firmwares!!.getJSONObject(j)
                options += FwOption(fw.optString("id"), fw.optInt("points", 0))
            }
            ProvOption(provider.optString("id"), provider.optString("name"), options)
        }
    }

    /** Whether [mac] already has an activation for the model, and the points this activation costs (/api/activation/check). */
    suspend fun queryActivation(providerId: String, firmwareId: String, mac: String): ProvResult<ActivationRecord> =
        request(CHECK_URL, body(providerId, firmwareId, mac)) { json ->
            ActivationRecord(json.optBoolean("exists", false), if (json.has("points")) json.optInt("points") else null)
        }

    /**
     * The activation code of [mac] for the model (/api/activation/activate). The server spends the
     * points, so the account's info (its balance) is fetched again after a code was given.
     */
    suspend fun requestActivationCode(providerId: String, firmwareId: String, mac: String): ProvResult<String> {
        val result = request(ACTIVATE_URL, body(providerId, firmwareId, mac)) { json -> json.getString("code") }
        if (result is ProvResult.Success) account.refresh()
        return result
    }

    private fun body(providerId: String, firmwareId: String, mac: String): JSONObject =
        JSONObject().put("provider_id", providerId).put("firmware_id", firmwareId).put("mac", mac)

    private suspend fun <T> request(url: String, body: JSONObject, read: (JSONObject) -> T): ProvResult<T> = try {
        val json = JSONObject(HttpClients.postJson(url, body.put("token", account.getUserToken()).toString()))
        if (json.optString("type") == "success") ProvResult.Success(read(json)) else ProvResult.Error
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ProvResult.Error
    }

    companion object {
        const val FIRMWARE_LIST_URL = "https://api.example/api/activation/firmware-list"
        const val CHECK_URL = "https://api.example/api/activation/check"
        const val ACTIVATE_URL = "https://api.example/api/activation/activate"
    }
}
