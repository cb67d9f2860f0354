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

/** Kind 15's task handle (a batch task's; no file holds it). */
abstract class TaskHandle private constructor()
