package app.editor

import org.json.JSONObject

// The user fonts a project's element tree refers to, and the files a font's config.json lists;
// ProjectStore packs both into a project zip.

/**
 * Adds the id of every text element's user font in the tree under [node] (`config.font`, type
 * "user"); blank ids are skipped and the set keeps first-seen order.
 */
fun collectUserFontIds(ids: LinkedHashSet<String>, node: JSONObject) {
    if (node.optString("type", "") == "text") {
        val font = node.optJSONObject("config")?.optJSONObject("font")
        if (font != null && font.optString("type", "") == "user") {
            font.optString("id", "").trim().takeIf { it.isNotBlank() }?.let { ids += it }
        }
    }
    val children = node.optJSONArray("children") ?: return
    for (i in 0 until children.length()) {
        children.optJSONObject(i)?.let { collectUserFontIds(ids, it) }
    }
}

/** The files a font's config.json lists under `files`, in order; entries without an id are skipped. */
fun parseFontInfo(config: JSONObject): List<FontFileMeta> {
    val files = config.optJSONArray("files") ?: return emptyList()
    return buildList {
        for (i in 0 until files.length()) {
            val file = files.optJSONObject(i) ?: continue
            val id = file.optString("id", "").trim()
            if (id.isEmpty()) {
                continue
            }
            add(FontFileMeta(id, file.optString("alias", ""), file.optInt("size", 16)))
        }
    }
}
