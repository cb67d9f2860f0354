package util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

/** kotlinx's Dispatchers under the name app.ui.CoroutineTaskLambda uses. */
object AppDispatchers {
    val io: CoroutineDispatcher get() = Dispatchers.IO
}

/** org.json's parse of a reply body (CoroutineTaskLambda kind 0). */
object JsonParsing {
    fun parseObject(text: String): JSONObject = JSONObject(text)
}

/**
 * Kind 15's fourth value: by the order of its five (session, facade, MAC, this, device name), those
 * of the watch job app.update.ConnectionCollector launches per session model
 * (ConnectionStateWatcher(session, facade, mac, manager, deviceName)), the EpdSessionManager.
 * GUESS: no file names it otherwise.
 */
typealias TaskHandle = app.update.EpdSessionManager
