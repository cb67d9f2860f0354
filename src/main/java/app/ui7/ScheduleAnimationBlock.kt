package app.ui7

import android.util.Log

/**
 * Runs one animation plan of a morph node, launched by MorphController.animateNode. While it
 * runs, the plan's requested duration is the node's active one. When the node has reached the
 * plan's rect and alpha and no newer plan has replaced this one (generation is still the node's
 * counter), the plan's parent, ancestors, render parent and rendered content become the node's
 * previous/rendered values, and a plan with removeOnComplete drops the node from the controller.
 */
suspend fun ScheduleAnimationBlock(
    controller: MorphController,
    animationPlan: MorphSceneNodeAnimationPlan,
    node: MorphNodeAnimationState,
    generation: Int,
    tag: String,
    previousSignature: MorphSceneNodeAnimationSignature?,
) {
    Log.d("Morph", "$tag ${node.key.quoteValue()} ${animationPlan.rect.describeBounds()} alpha=${animationPlan.alpha} ${animationPlan.durationMillis}ms (was ${previousSignature?.rect?.describeBounds()})")
    node.activeDurationMillis = animationPlan.targetAnimationDurationMillis
    node.animateRect(animationPlan.rect, animationPlan.alpha, animationPlan.durationMillis)
    // A newer plan bumped the counter: it owns the node now.
    if (node.counter != generation) {
        return
    }
    node.previousParentKey = animationPlan.parentKey
    node.previousAncestors = animationPlan.ancestors
    node.renderParentKey.value = animationPlan.renderParentKey
    node.renderAncestors.value = animationPlan.renderAncestors
    node.renderedContent = animationPlan.content
    node.renderedContentHash = animationPlan.contentHash
    node.renderedDebugInfo = animationPlan.debugInfo
    node.animationJob = null
    if (animationPlan.removeOnComplete) {
        controller.nodes.remove(node.key)
    }
}
