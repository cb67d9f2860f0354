package app.feed

import app.update.toJsonObject
import http.HttpClients
import http.PostPreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectTokenSuspendLambda(
    val token: String,
    val projectId: String,
    val mode: Int,
) {
    /**
     * Mode 0 deletes the template. Any other mode posts token and project_id to get a preview on
     * Dispatchers.IO.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? = when (mode) {
        0 -> TemplateApis.deleteTemplate(token = token, projectId = projectId)
        else -> {
            val payload = toJsonObject(
                "token" to token,
                "project_id" to projectId,
            )
            withContext(Dispatchers.IO) {
                HttpClients.client.PostPreview(
                    payload = payload,
                )
            }
        }
    }
}
