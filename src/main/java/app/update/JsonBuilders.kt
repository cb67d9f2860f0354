package app.update

import app.json.JsonObject

// The callers' names for the JSON helpers: the object text is built by jsonObjectOf, and read by
// app.json.JsonObject (strings quoted and escaped, numbers and booleans bare, null as null).

fun jsonStringOf(vararg entries: Pair<String, Any?>): String = jsonObjectOf(*entries)

fun jsonOf(vararg entries: Pair<String, Any?>): String = jsonObjectOf(*entries)

fun toJsonObject(vararg entries: Pair<String, Any?>): String = jsonObjectOf(*entries)

fun String.toJsonObject(): JsonObject = JsonObject(this, 0)

fun String.wrapString(): JsonObject = JsonObject(this, 0)

fun parseJsonObject(text: String): JsonObject = JsonObject(text, 0)
