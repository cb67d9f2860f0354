package http

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

/**
 * GET blocks for withContext: `withContext(Dispatchers.IO, FetchBytes(url))`. The second
 * constructor argument is the compiled form's continuation slot; callers pass null.
 */
class FetchBytes(private val url: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null) :
    suspend (CoroutineScope) -> ByteArray {
    override suspend fun invoke(scope: CoroutineScope): ByteArray = HttpClients.execute(Request.Builder().url(url).build())
}

class FetchString(private val url: String) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = HttpClients.get(url)
}
