/*
 * Immutable record of one captured node: key, parent chain, depth, rect and optional duration.
 */
package app.ui7

data class CapturedMorphNode(
    val key: Any,
    val parentKey: Any?,
    val ancestors: List<Any>,
    val depth: Int,
    val rect: PxRect,
    val animationDurationMillis: Int?
)
