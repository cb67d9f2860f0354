/*
 * Immutable description of one node's planned target: bounds, alpha, tree placement, content and
 * timing, plus a removeOnComplete flag; as a data class it compares by all fifteen fields.
 */
package app.ui7

data class MorphSceneNodeAnimationPlan(
    val rect: PxRect,
    val alpha: Float,
    val parentKey: Any?,
    val ancestors: List<Any?>,
    val hasMorphChildren: Boolean,
    val renderedSeparately: Boolean,
    val renderParentKey: Any?,
    val renderAncestors: List<Any?>,
    val childKeys: List<Any?>,
    val content: Function2<Any?, Any?, Any?>,
    val contentHash: Int,
    val debugInfo: String?,
    val targetAnimationDurationMillis: Int?,
    val durationMillis: Int,
    val removeOnComplete: Boolean
)
