/*
 * Sends one of several activation or template requests, chosen by kind and built from payload, and
 * returns the call's result as Any?.
 */
package app.ui

import app.feed.TemplateApi
import http.FetchBytes
import http.HttpClients
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivationCoroutine(
    val kind: Int,
    val payload: String
) {
    /**
     * Kinds 0 and 1 both post to the check endpoint. Any kind other than 0 to 4 lists the user's
     * own templates.
     */
    suspend operator fun invoke(): Any? = when (kind) {
        0 -> HttpClients.post("https://api.example/api/activation/check", payload)
        1 -> HttpClients.post("https://api.example/api/activation/check", payload)
        2 -> HttpClients.post("https://api.example/api/activation/activate", payload)
        3 -> run {
            // The payload is trimmed before FetchBytes runs on the IO dispatcher.
            val code = payload.trim()
            withContext(Dispatchers.IO, FetchBytes(code, null))
        }
        4 -> TemplateApi.listCommunityTemplates(payload)
        else -> TemplateApi.listMyTemplates(payload)
    }
}
