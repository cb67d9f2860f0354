/*
 * Bundles a node's rect, alpha, parent and render ancestry, child keys, duration and removal flag
 * into one value compared field by field.
 */
package app.ui7

data class MorphSceneNodeAnimationSignature(
    val rect: PxRect,
    val alpha: Float,
    val parentKey: Any?,
    val ancestors: List<Any>,
    val hasMorphChildren: Boolean,
    val renderedSeparately: Boolean,
    val renderParentKey: Any?,
    val renderAncestors: List<Any>,
    val childKeys: List<Any>,
    val debugInfo: String?,
    val durationMillis: Int,
    val removeOnComplete: Boolean,
)
