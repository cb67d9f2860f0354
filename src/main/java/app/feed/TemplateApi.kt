/*
 * Wraps the template service's HTTP endpoints as suspend functions that build a JSON payload and
 * post it to a path under BASE. Each call that gets a JSON reply parses it into a JsonObject and
 * runs checkSuccess before reading any field. The list calls map each array entry into
 * TemplateCommunityItem or TemplateCommunityMyItem, filling missing strings with defaults.
 * Submitting takes two calls in order: uploadTmpFile sends the zip and returns a temporary
 * filename, which submitTemplate then sends with the project id and tag. Preview and template
 * bytes are fetched on the IO dispatcher, either from server-given URLs or through PostPreview.
 */
package app.feed

import app.json.JsonObject
import app.update.jsonObjectOf as jsonStringOf
import app.update.urlEncode
import http.FetchBytes
import http.HttpClients
import http.PostPreview
import http.PostZip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TemplateApi {
    /**
     * Every fixed endpoint path is built on this base; getPreview and downloadTemplate instead use
     * the absolute URLs that list items carry.
     */
    private const val BASE = "https://templates.example"

    // ----------------------------- helpers -----------------------------
    private fun JsonObject.checkSuccess() {
        // A missing type becomes an empty string, so a reply without it fails the check just as an
        // explicit non-success type does.
        val type = parseString("type") ?: ""
        if (type != "success") {
            // The server's message is preferred; the fixed fallback text is used only when the
            // reply has no message.
            throw Exception(parseString("message") ?: "请求失败")
        }
    }

    private fun JsonObject.parseSize(): ProjectSize {
        // An entry without a size object gets a 0 by 0 size instead of failing the whole list.
        val sz = optObject("size") ?: return ProjectSize(0, 0)
        return ProjectSize(sz.getInt(0, "w"), sz.getInt(0, "h"))
    }

    // ----------------------------- Community -----------------------------

    suspend fun listTags(): List<String> {
        // The tags endpoint takes no parameters, so an empty JSON object is posted.
        val body = JsonObject(HttpClients.postJson("$BASE/api/templates/tags", "{}"), 0)
        body.checkSuccess()
        val arr = body.getArray("tags")
        return buildList {
            repeat(arr.getSize()) { add(arr.getUnquotedItem(it)) }
        }
    }

    suspend fun listCommunityTemplates(token: String?): List<TemplateCommunityItem> {
        // A null or blank token counts as no token; for example "  " gives the same anonymous
        // payload as null.
        val valid = token?.takeIf { !it.isBlank() }
        // If jsonStringOf returns null, the payload also falls back to an empty object.
        val payload = if (valid != null) jsonStringOf(Pair("token", valid)) ?: "{}" else "{}"
        val body = JsonObject(HttpClients.postJson("$BASE/api/templates/community/list", payload), 0)
        body.checkSuccess()
        val arr = body.getArray("items")
        return buildList {
            repeat(arr.getSize()) { i ->
                val it = arr.createSuggestionSpan(i)
                // Only communityId is read with getString; every other text field goes through
                // parseString with a default, so a missing name becomes a fixed placeholder and a
                // missing description becomes an empty string.
                add(
                    TemplateCommunityItem(
                        communityId = it.getString("community_id"),
                        name = it.parseString("name") ?: "未命名项目",
                        description = it.parseString("description") ?: "",
                        tag = it.parseString("tag") ?: "",
                        size = it.parseSize(),
                        uploader = it.parseString("uploader") ?: "",
                        previewUrl = it.parseString("preview_url") ?: "",
                        downloadUrl = it.parseString("download_url") ?: "",
                        publishedAt = it.getLong("published_at"),
                        likeCount = it.getInt(0, "like_count"),
                        downloadCount = it.getInt(0, "download_count"),
                        isLiked = it.getBoolean("liked", false)
                    )
                )
            }
        }
    }

    /**
     * Like, unlike and markDownloaded return nothing; the only sign of failure is the exception
     * thrown by checkSuccess.
     */
    suspend fun likeTemplate(token: String, communityId: String) {
        val payload = jsonStringOf(Pair("token", token), Pair("community_id", communityId))
        val body = JsonObject(HttpClients.postJson("$BASE/api/templates/community/like", payload), 0)
        body.checkSuccess()
    }

    suspend fun unlikeTemplate(token: String, communityId: String) {
        val payload = jsonStringOf(Pair("token", token), Pair("community_id", communityId))
        val body = JsonObject(HttpClients.postJson("$BASE/api/templates/community/unlike", payload), 0)
        body.checkSuccess()
    }

    suspend fun markDownloaded(token: String, communityId: String) {
        val payload = jsonStringOf(Pair("token", token), Pair("community_id", communityId))
        val body = JsonObject(HttpClients.postJson("$BASE/api/templates/community/downloaded", payload), 0)
        body.checkSuccess()
    }

    // ----------------------------- My Templates -----------------------------

    suspend fun listMyTemplates(token: String): List<TemplateCommunityMyItem> {
        val payload = jsonStringOf(Pair("token", token))
        val body = JsonObject(HttpClients.postJson("$BASE/api/templates/my-list", payload), 0)
        body.checkSuccess()
        val arr = body.getArray("items")
        return buildList {
            repeat(arr.getSize()) { i ->
                val it = arr.createSuggestionSpan(i)
                // Here projectId is read with getString and communityId may be empty; publishedAt
                // is kept only when positive, so a server value of 0 becomes null.
                add(
                    TemplateCommunityMyItem(
                        projectId = it.getString("project_id"),
                        communityId = it.parseString("community_id") ?: "",
                        name = it.parseString("name") ?: "未命名项目",
                        description = it.parseString("description") ?: "",
                        tag = it.parseString("tag") ?: "",
                        size = it.parseSize(),
                        status = it.parseString("status") ?: "",
                        rejectReason = it.parseString("reject_reason") ?: "",
                        previewAvailable = it.getBoolean("preview_available", false),
                        createdAt = it.getLong("created_at"),
                        updatedAt = it.getLong("updated_at"),
                        publishedAt = it.getLong("published_at").takeIf { v -> v > 0L }
                    )
                )
            }
        }
    }

    suspend fun deleteTemplate(token: String, projectId: String) {
        val payload = jsonStringOf(Pair("token", token), Pair("project_id", projectId))
        val body = JsonObject(HttpClients.postJson("$BASE/api/templates/delete", payload), 0)
        body.checkSuccess()
    }

    // ----------------------------- Submit -----------------------------

    suspend fun uploadTmpFile(token: String, zipBytes: ByteArray, onProgress: (Float) -> Any?): String {
        // The body carries raw zip bytes, so the token travels URL-encoded in the query string.
        val url = "$BASE/api/templates/tmp-upload?token=${urlEncode(token)}"
        // PostZip runs on the IO dispatcher and receives onProgress; its raw reply is then parsed
        // and checked like the JSON calls.
        val body = withContext(Dispatchers.IO) { PostZip(url, zipBytes, onProgress) }
        val json = JsonObject(body, 0)
        json.checkSuccess()
        // The returned name is the value submitTemplate takes as tmpFilename, so the upload has to
        // finish first.
        return json.getString("tmp_filename")
    }

    suspend fun submitTemplate(token: String, tmpFilename: String, projectId: String, tag: String) {
        val payload = jsonStringOf(
            Pair("token", token),
            Pair("tmp_filename", tmpFilename),
            Pair("project_id", projectId),
            Pair("tag", tag)
        )
        val body = JsonObject(HttpClients.postJson("$BASE/api/templates/submit", payload), 0)
        body.checkSuccess()
    }

    // ----------------------------- Previews -----------------------------

    /** A community template's preview: the PNG bytes at its preview_url (GET). */
    suspend fun getPreview(previewUrl: String): ByteArray =
        withContext(Dispatchers.IO) { FetchBytes(previewUrl).invoke(this) }

    /** One of my projects' preview: the PNG bytes for {token, project_id} (PostPreview). */
    suspend fun getProjectPreview(token: String, projectId: String): ByteArray {
        val payload = jsonStringOf(Pair("token", token), Pair("project_id", projectId))
        // The payload goes through HttpClients.client with PostPreview, and the bytes come back
        // without any checkSuccess step.
        return withContext(Dispatchers.IO) { HttpClients.client.PostPreview(payload) }
    }

    /** A community template's zip: the bytes at its download_url (GET). */
    suspend fun downloadTemplate(downloadUrl: String): ByteArray =
        withContext(Dispatchers.IO) { FetchBytes(downloadUrl).invoke(this) }
}
