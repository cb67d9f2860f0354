package http

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink

/**
 * POSTs the zip bytes as the raw body and returns the reply text. onProgress gets the sent
 * fraction, 0..1, after each 8 KiB.
 */
fun PostZip(url: String, bytes: ByteArray, onProgress: (Float) -> Any?): String {
    val body = object : RequestBody() {
        override fun contentType() = "application/zip".toMediaType()
        override fun contentLength() = bytes.size.toLong()
        override fun writeTo(sink: BufferedSink) {
            var sent = 0
            while (sent < bytes.size) {
                val n = minOf(8192, bytes.size - sent)
                sink.write(bytes, sent, n)
                sent += n
                onProgress(sent.toFloat() / bytes.size)
            }
        }
    }
    return HttpClients.postBody(url, body).decodeToString()
}

/**
 * The template preview (PNG bytes) for the JSON [payload] {token, project_id}. The address is the
 * stand-in's choice: the app's own was not recovered.
 */
fun OkHttpClient.PostPreview(payload: String): ByteArray =
    HttpClients.postBody(
        "https://templates.example/api/templates/preview",
        payload.toRequestBody("application/json; charset=utf-8".toMediaType()),
        this,
    )

/**
 * What a download's response says before its body: [contentLength] is the whole file's length
 * (-1 when the server does not say), [isPartial] whether the server resumed at the asked offset.
 */
class ResponseMeta(val contentLength: Long, val isPartial: Boolean)
