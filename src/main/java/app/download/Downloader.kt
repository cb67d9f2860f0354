package app.download

import http.HttpClients
import http.ResponseMeta
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.Request

/** The callers' name for what a download's response says before its body. */
typealias DownloadResult = ResponseMeta

object Downloader {
    /**
     * Streams [url] from [startOffset] (a Range request when above 0). onStart gets the response's
     * [ResponseMeta]; when the server ignores the range the body starts at 0 and isPartial is false.
     * Then each chunk goes to onChunk, followed by onProgress(bytes so far counting the offset,
     * total or -1). Cancellation stops between chunks; a status outside 2xx throws "HTTP <code>".
     */
    suspend fun download(
        url: String,
        startOffset: Long,
        onStart: (ResponseMeta) -> Any?,
        onProgress: (Long, Long) -> Any?,
        onChunk: (ByteArray) -> Any?,
    ) = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url)
        if (startOffset > 0) request.header("Range", "bytes=$startOffset-")
        HttpClients.client.newCall(request.build()).execute().use { response ->
            if (!response.isSuccessful) throw Exception("HTTP ${response.code}")
            val partial = response.code == 206
            var done = if (partial) startOffset else 0L
            val length = response.body.contentLength()
            val total = if (length < 0) -1L else done + length
            onStart(ResponseMeta(total, partial))
            val input = response.body.byteStream()
            val buffer = ByteArray(8192)
            while (true) {
                ensureActive()
                val n = input.read(buffer)
                if (n < 0) break
                onChunk(buffer.copyOf(n))
                done += n
                onProgress(done, total)
            }
        }
    }
}
