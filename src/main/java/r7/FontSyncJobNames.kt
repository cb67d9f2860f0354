package r7

/**
 * The JSON library's classes as app.feed.FontSyncJob imports them: org.json's JSONArray (a_2) and
 * JSONObject (c_2). GUESS: the font bundle's config.json, which FontSyncJob's merged bundle
 * builder wrote (now FontBundles.buildFontBundle, over org.json), is the only JSON it held.
 */
typealias a_2 = org.json.JSONArray

typealias c_2 = org.json.JSONObject
