package app.collections

/**
 * `listOf(this)` (app.collections.toHctChunks): MaterialKolor's TemperatureCache.hctsByHue ends with
 * `listOf(hcts).flatten()` (javap), which app.color.TemperatureCache spells as adding each chunk.
 */
fun <T> List<T>.toHctChunks(): List<List<T>> = listOf(this)
