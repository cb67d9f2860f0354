/*
 * Runs one request for a published project, chosen by mode: 0 deletes the template, and any other
 * value posts token and project_id as JSON through the shared client. The scope argument is
 * ignored, and the projects list casts the result of mode 1 to ByteArray preview bytes.
 */
package app.feed

import app.update.jsonObjectOf
import http.HttpClients
import http.PostPreview
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectTokenSuspendLambda(
    val token: String,
    val projectId: String,
    val mode: Int,
) : suspend (CoroutineScope) -> Any? {
    /** The compiled form's call: [completion] is the suspend lambda's continuation slot (null). */
    constructor(token: String, projectId: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, mode: Int) :
        this(token, projectId, mode)

    override suspend operator fun invoke(scope: CoroutineScope): Any? = when (mode) {
        0 -> TemplateApi.deleteTemplate(token = token, projectId = projectId)
        else -> {
            val payload = jsonObjectOf(
                "token" to token,
                "project_id" to projectId,
            )
            // The post always runs on the IO dispatcher, whatever context the caller uses.
            withContext(Dispatchers.IO) {
                HttpClients.client.PostPreview(
                    payload = payload,
                )
            }
        }
    }
}
