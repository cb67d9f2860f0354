package app.util

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object Utils {
    /**
     * The URL as requested: trimmed and, when it parses, in OkHttp's canonical form (spaces and
     * non-ASCII characters of a file name percent-encoded). The server setting is applied later by
     * the client itself (http.HttpClients).
     */
    @JvmStatic
    fun urlFor(url: String): String {
        val trimmed = url.trim()
        return trimmed.toHttpUrlOrNull()?.toString() ?: trimmed
    }
}
