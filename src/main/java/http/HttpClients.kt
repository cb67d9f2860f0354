package http

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The app's one OkHttp client and its plain calls. Every body comes back whole, as text or bytes;
 * a status outside 200..299 throws "HTTP <code>" (callers look for "HTTP" in the message).
 *
 * Setting `app.server` (a system property, or [server] set at start): when it holds a base such as
 * `http://127.0.0.1:8080`, every request to a host ending in `.example` (the app's api, service,
 * firmware, templates, cloud, pictures, updates and web hosts) goes to that base instead, path and
 * query kept. Unset, the hosts stay as written.
 */
object HttpClients {
    @JvmStatic
    var server: String? = System.getProperty("app.server")

    private val JSON = "application/json; charset=utf-8".toMediaType()

    /** The URL the app really calls for [url]: a `.example` host moved to [server] when it is set. */
    @JvmStatic
    fun serverUrl(url: String): String {
        val base = server?.takeIf { it.isNotBlank() } ?: return url
        val parsed = url.toHttpUrl()
        if (!parsed.host.endsWith(".example")) return url
        val to = base.toHttpUrl()
        return parsed.newBuilder().scheme(to.scheme).host(to.host).port(to.port).build().toString()
    }

    @JvmStatic
    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request()
            val url = serverUrl(request.url.toString())
            chain.proceed(if (url == request.url.toString()) request else request.newBuilder().url(url).build())
        }
        .build()

    internal fun execute(request: Request, c: OkHttpClient = client): ByteArray =
        c.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw Exception("HTTP ${response.code}")
            response.body.bytes()
        }

    internal fun postBody(url: String, body: RequestBody, c: OkHttpClient = client): ByteArray =
        execute(Request.Builder().url(url).post(body).build(), c)

    @JvmStatic
    fun get(url: String): String = execute(Request.Builder().url(url).build()).decodeToString()

    /** POSTs [json] as an application/json body and returns the reply text. */
    @JvmStatic
    fun post(url: String, json: String): String = postBody(url, json.toRequestBody(JSON)).decodeToString()

    /** [post] on Dispatchers.IO. */
    suspend fun postJson(url: String, json: String): String = withContext(Dispatchers.IO) { post(url, json) }
}
