/*
 * Turns successive MorphSnapshot captures into per-node animations. update groups the captured
 * nodes by parent, then takes one of two branches. While isRunning is false it places every node
 * without animation. Once isRunning is true it compares snapshot keys with the nodes map, creates
 * or updates a state for each key, decides whether each node renders separately, and hands a plan
 * to animateNode. animateNode drops plans whose signature matches the node's last one; otherwise
 * it replaces the node's job with a ScheduleAnimationBlock launch. progress follows size.height in
 * its own job, while observeSelection and arrange only read node state.
 */
package app.ui7

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Keeps one MorphNodeAnimationState per key in a snapshot map; the first update places nodes directly, later
 * updates animate them.
 */
class MorphController(
) {
    /**
     * Coroutine moving progress toward the latest height. Each new target cancels and replaces it,
     * and the coroutine clears the field when it finishes, unless a newer launch has taken over.
     */
    private var job: Job? = null
    /**
     * Last size.height used as the progress target; progress is animated again only when this
     * changes.
     */
    private var lastHash: Int? = null
    /**
     * Incremented on every progress launch. A coroutine that finishes after a newer launch sees a
     * different value here and leaves the newer job in place.
     */
    private var generation = 0
    /**
     * Per-key state that snapshot readers observe. Puts and clear() are seen by readers such as
     * the snapshotFlow in observeSelection.
     */
    val nodes = SnapshotStateMap<Any, MorphNodeAnimationState>()

    /**
     * Driven to each snapshot's size.height: snapped in the placement branch, animated or snapped
     * in the animation branch.
     */
    val progress = Animatable(
        initialValue = 0.0f,
        visibilityThreshold = 0.01f
    )
    /**
     * Set to true at the end of the placement branch; update reads it to pick its branch.
     */
    private val running = mutableStateOf(false)

    val isRunning: Boolean
        get() = running.value
    /**
     * The placement branch suspends in progress.snapTo. The animation branch only launches work
     * into scope and returns without waiting for it. Snapshot keys that have no entry in contents
     * are skipped in both branches.
     */
    suspend fun update(
        snapshot: MorphSnapshot,
        defaultDurationMillis: Int,
        scope: CoroutineScope,
    ) {
        val contents = snapshot.contents
        val contentHashes = snapshot.contentHashes
        val debugInfos = snapshot.debugInfos
        val allNodes = snapshot.nodes
        val size = snapshot.size
        // Roots are grouped under the null key. For example, nodes B and C whose parentKey is A
        // give A -> [B, C], so A counts as having morph children.
        val childrenByParent: MutableMap<Any?, MutableList<CapturedMorphNode>> = mutableMapOf()
        for (it in allNodes.values) {
            val id = it.parentKey
            childrenByParent.getOrPut(
                key = id,
                defaultValue = { mutableListOf() }
            ).add(element = it)
        }
        // Read before anything changes, so the branch choice reflects earlier calls only.
        val wasMorphing = isRunning
        // Copied into a set because the puts in the loop below would otherwise change the live key
        // view while it is in use.
        val previousKeys = nodes.keys.toSet()
        val added = allNodes.keys.filter { it !in previousKeys }
        val reused = allNodes.keys.filter { it in previousKeys }
        // Keys held from earlier snapshots but missing now; each gets an exit animation below.
        val removed = previousKeys.filter { it !in allNodes }
        if (wasMorphing) {
            for ((key, capturedNode) in allNodes) {
                // A key without content is neither updated nor listed in removed, so its existing
                // state keeps its last animation.
                val content = contents.get(
                    key = key,
                ) ?: continue
                // Falls back to the content's own hashCode when the snapshot gives no hash.
                val contentHash = contentHashes.get(
                    key = key,
                ) ?: content.hashCode()
                val debugInfo = debugInfos.get(
                    key = key,
                )
                val children = childrenByParent.get(
                    key = key,
                ) ?: emptyList()
                // Worked out from all captured nodes, so a child skipped for missing content still
                // makes its parent a container.
                val hasMorphChildren = children.isNotEmpty()
                val morphChildKeys = children.map(
                    transform = { it.key },
                )
                var morphNode = nodes.get(
                    key = key,
                )
                if (morphNode == null) {
                    // A key new to this map starts at its captured rect with alpha 0, while the
                    // plan below targets alpha 1.
                    morphNode = MorphNodeAnimationState(
                        key = key,
                        rect = capturedNode.rect,
                        alpha = 0.0f,
                        index = capturedNode.depth,
                        renderBoundsKey = capturedNode.parentKey,
                        initialAncestors = capturedNode.ancestors,
                        visible = hasMorphChildren,
                        contentHash = contentHash,
                        debugName = debugInfo,
                        content = (content as Any) as Function2<Any?, Any?, Any?>,
                        targetAnimationDurationMillis = capturedNode.animationDurationMillis,
                    )
                    // Inserted before the shared code below, so new and reused nodes follow the
                    // same path from here on.
                    nodes.put(
                        key = key,
                        value = morphNode,
                    )
                }
                // current state of the node, read before it is updated
                val currentRect = PxRect(
                    /* left = */ morphNode.leftAnimator.value.roundToInt(),
                    /* top = */ morphNode.topAnimator.value.roundToInt(),
                    /* width = */ morphNode.rightAnimator.value.roundToInt(),
                    /* height = */ morphNode.bottomAnimator.value.roundToInt(),
                )
                val startRect = morphNode.getRect()
                val previousRect = morphNode.rect
                val previousParentKey = morphNode.previousParentKey
                val previousRenderParentKey = morphNode.renderParentKey.value
                val previousAncestors = morphNode.previousAncestors
                val previousRenderAncestors = morphNode.renderAncestors.value
                val hadMorphChildren = morphNode.hasMorphChildren
                val wasRenderedSeparately = morphNode.renderedSeparately
                val previousContentHash = morphNode.renderedContentHash
                val previousDebugInfo = morphNode.renderedDebugInfo
                val previousDuration = morphNode.activeDurationMillis
                val depth = capturedNode.depth
                val rect = capturedNode.rect
                val durationOverride = capturedNode.animationDurationMillis
                val ancestors = capturedNode.ancestors
                val parentKey = capturedNode.parentKey
                // Target fields take the snapshot's values. content and contentHash are written
                // through .value because they are state holders.
                morphNode.depth = depth
                morphNode.parentKey = parentKey
                morphNode.ancestors = ancestors
                morphNode.rect = rect
                morphNode.content.value = (content as Any) as Function2<Any?, Any?, Any?>
                morphNode.contentHash.value = contentHash
                morphNode.debugInfo = debugInfo
                morphNode.durationMillis = durationOverride
                // The rendered content, hash and debug info follow the latest values only if the
                // node had no morph children before and has none now. A node that was a container
                // keeps drawing what it last rendered for this update; the next update, with both
                // flags false, refreshes it.
                if (!morphNode.hasMorphChildren && !hasMorphChildren) {
                    morphNode.renderedContent = morphNode.content.value
                    morphNode.renderedContentHash = morphNode.contentHash.value
                    morphNode.renderedDebugInfo = morphNode.debugInfo
                }
                // Assigned after the check above so that the check saw the previous value.
                morphNode.hasMorphChildren = hasMorphChildren
                val renderAncestors = morphNode.renderAncestors.value
                // The render ancestors are trimmed to the prefix they share with the new
                // ancestors. For example, [R, A, B] against [R, A, C] gives sharedCount 2, so the
                // render ancestors become [R, A] and the render parent becomes A; with no shared
                // prefix the render parent is null.
                val commonCount = minOf(
                    a = renderAncestors.size,
                    b = ancestors.size,
                )
                // length of the prefix shared by the rendered and the new ancestors
                var sharedCount = 0
                while (sharedCount < commonCount) {
                    if (renderAncestors.get(
                            index = sharedCount,
                        ) != ancestors.get(
                            index = sharedCount,
                        )
                    ) {
                        break
                    }
                    ++sharedCount
                }
                morphNode.renderAncestors.value = renderAncestors.take(
                    n = sharedCount,
                )
                morphNode.renderParentKey.value = morphNode.renderAncestors.value.lastOrNull()

                // The cases are tried in order, and the first match gives the value and a reason
                // string.
                val decision: RenderSeparatelyDecision =
                    when {
                        // Separate whenever the previous or the new parent key is null.
                        morphNode.previousParentKey == null || parentKey == null -> {
                            RenderSeparatelyDecision(
                                reason = "root-or-target-root",
                                value = true,
                            )
                        }

                        // A move to another parent is always rendered separately.
                        morphNode.previousParentKey != parentKey -> {
                            RenderSeparatelyDecision(
                                reason = "parent-changed ${morphNode.previousParentKey.quoteValue()}->${parentKey.quoteValue()}",
                                value = true,
                            )
                        }

                        // hasMorphChildren was just set from this snapshot, so this tests for
                        // current children.
                        morphNode.hasMorphChildren -> {
                            RenderSeparatelyDecision(
                                reason = "has-morph-children",
                                value = true,
                            )
                        }

                        else -> {
                            // Compares offsets within the parent. The start is the node's current
                            // rect minus the old parent's current rect; the target is the captured
                            // rect minus the new parent's captured rect. For example, old parent
                            // at left 100 and node at 110 give 10; new parent captured at 200 and
                            // node at 210 give 10, so the decision is false. A missing parent
                            // leaves that side absolute.
                            val oldParentRect = morphNode.previousParentKey
                                ?.let { nodes.get(it) }
                                ?.getRect()
                            val newParentRect = allNodes[parentKey]?.rect
                            var relativeStartRect = morphNode.getRect()
                            if (oldParentRect != null) {
                                relativeStartRect = PxRect(
                                    /* left = */ relativeStartRect.left - oldParentRect.left,
                                    /* top = */ relativeStartRect.top - oldParentRect.top,
                                    /* width = */ relativeStartRect.width,
                                    /* height = */ relativeStartRect.height,
                                )
                            }
                            val relativeTargetRect = if (newParentRect == null) {
                                rect
                            } else {
                                PxRect(
                                    /* left = */ rect.left - newParentRect.left,
                                    /* top = */ rect.top - newParentRect.top,
                                    /* width = */ rect.width,
                                    /* height = */ rect.height,
                                )
                            }
                            val sameRect = relativeStartRect == relativeTargetRect
                            RenderSeparatelyDecision(
                                reason = if (!sameRect) {
                                    "relative-rect-changed ${relativeStartRect.describeBounds()}->${relativeTargetRect.describeBounds()}"
                                } else {
                                    "relative-rect-same ${relativeStartRect.describeBounds()}"
                                },
                                value = !sameRect,
                            )
                        }
                    }

                // Sticky: once a node has rendered separately it stays so in every later update,
                // even when decision.value is false.
                val renderedSeparately = morphNode.renderedSeparately || decision.value
                morphNode.renderedSeparately = renderedSeparately
                // A node drawn inside its parent drops the render parent derived from the ancestor
                // prefix above.
                if (!morphNode.renderedSeparately) {
                    morphNode.renderParentKey.value = null
                }
                // Roots and containers are also marked separate in the plan, even when the sticky
                // flag is false.
                val renderSeparately = morphNode.renderedSeparately || parentKey == null || hasMorphChildren
                val renderParentKey =
                    parentKey.takeIf { renderSeparately }
                // A per-node override wins; for example, a null override with a default of 300
                // gives 300.
                val durationMillis = durationOverride ?: defaultDurationMillis

                // Targets the captured rect at full alpha and keeps the node afterwards. An
                // identical repeat plan is dropped inside animateNode.
                animateNode(
                    node = morphNode,
                    animationPlan = MorphSceneNodeAnimationPlan(
                        rect = rect,
                        alpha = 1.0f,
                        parentKey = capturedNode.parentKey,
                        ancestors = capturedNode.ancestors,
                        hasMorphChildren = hasMorphChildren,
                        renderedSeparately = renderSeparately,
                        renderParentKey = renderParentKey,
                        renderAncestors = capturedNode.ancestors,
                        childKeys = morphChildKeys,
                        content = morphNode.content.value,
                        contentHash = morphNode.contentHash.value,
                        debugInfo = morphNode.debugInfo,
                        targetAnimationDurationMillis = morphNode.durationMillis,
                        durationMillis = durationMillis,
                        removeOnComplete = false,
                    ),
                    scope = scope,
                    tag = "node",
                )

            }
            // Each vanished key animates out from where it is now, on the previous parent and
            // ancestors, to alpha 0 with removeOnComplete set.
            for (removedKey in removed) {
                val removedNode = nodes.get(
                    key = removedKey,
                ) ?: continue
                // The previous parent and ancestors are restored and rect is pinned to the current
                // position, so the exit fades the node without moving it.
                removedNode.parentKey = removedNode.previousParentKey
                removedNode.ancestors = removedNode.previousAncestors
                removedNode.rect = removedNode.getRect()
                removedNode.renderedSeparately = true
                // Duration falls back from the node's override, to its last active duration, to
                // the default.
                val exitDurationMillis = removedNode.durationMillis ?: removedNode.activeDurationMillis ?: defaultDurationMillis
                animateNode(
                    node = removedNode,
                    animationPlan = MorphSceneNodeAnimationPlan(
                        rect = removedNode.getRect(),
                        alpha = 0.0f,
                        parentKey = removedNode.previousParentKey,
                        ancestors = removedNode.previousAncestors,
                        hasMorphChildren = removedNode.hasMorphChildren,
                        renderedSeparately = true,
                        renderParentKey = removedNode.renderParentKey.value,
                        renderAncestors = removedNode.renderAncestors.value,
                        childKeys = emptyList(),
                        content = removedNode.renderedContent,
                        contentHash = removedNode.renderedContentHash,
                        debugInfo = removedNode.renderedDebugInfo,
                        targetAnimationDurationMillis = removedNode.activeDurationMillis,
                        durationMillis = exitDurationMillis,
                        removeOnComplete = true,
                    ),
                    scope = scope,
                    tag = "exit",
                )
            }
            val targetHash = size.height
            if (lastHash != targetHash) {
                lastHash = targetHash
                // The generation bump and the cancel come before the launch, so the new job
                // replaces the old one.
                val currentGeneration = ++generation
                job?.cancel()
                job = scope.launch {
                    // A non-positive default snaps; for example, 0 ms jumps straight to the new
                    // height.
                    if (defaultDurationMillis <= 0) {
                        progress.snapTo(
                            targetValue = targetHash.toFloat(),
                        )
                    } else {
                        progress.animateTo(
                            targetValue = targetHash.toFloat(),
                            animationSpec = tween(
                                durationMillis = defaultDurationMillis,
                            ),
                        )
                    }
                    // Clears job only when no newer launch has happened since this one started.
                    if (generation == currentGeneration) {
                        job = null
                    }
                }
            }
            // The animation branch ends here; the code below runs only while isRunning is false.
            return
        }
        // Placement branch: state from any earlier snapshot is dropped, and every key with content
        // is placed at its captured rect at full alpha, with no node animation launched.
        nodes.clear()
        for ((key, capturedNode2) in allNodes) {
            val content = contents.get(
                key = key,
            ) ?: continue
            val contentHash = contentHashes.get(
                key = key,
            ) ?: content.hashCode()
            val debugInfo = debugInfos.get(
                key = key,
            )
            val children2 = childrenByParent.get(
                key = key,
            ) ?: emptyList()
            nodes.put(
                key = key,
                value = MorphNodeAnimationState(
                    key = key,
                    rect = capturedNode2.rect,
                    alpha = 1.0f,
                    index = capturedNode2.depth,
                    renderBoundsKey = capturedNode2.parentKey,
                    initialAncestors = capturedNode2.ancestors,
                    visible = children2.isNotEmpty(),
                    contentHash = contentHash,
                    debugName = debugInfo,
                    content = (content as Any) as Function2<Any?, Any?, Any?>,
                    targetAnimationDurationMillis = capturedNode2.animationDurationMillis,
                )
            )
        }
        // With progress and lastHash both set to the current height, the next update animates
        // progress only if the height differs.
        progress.snapTo(
            targetValue = size.height.toFloat(),
        )
        lastHash = size.height
        // Set last, so the next call to update takes the animation branch.
        running.value = true
    }
    /**
     * Builds a signature from the plan, leaving out content, contentHash and
     * targetAnimationDurationMillis, and returns early when it equals the node's stored one. For
     * example, two plans that differ only in content start nothing new. Otherwise it cancels the
     * node's current job, increments node.counter and launches ScheduleAnimationBlock with that
     * value and the previous signature.
     */
    fun animateNode(
        node: MorphNodeAnimationState,
        animationPlan: MorphSceneNodeAnimationPlan,
        scope: CoroutineScope,
        tag: String,
    ) {
        val animOpt = animationPlan
        val signature = MorphSceneNodeAnimationSignature(
            rect = animOpt.rect,
            alpha = animOpt.alpha,
            parentKey = animOpt.parentKey,
            ancestors = animOpt.ancestors as List<Any>,
            hasMorphChildren = animOpt.hasMorphChildren,
            renderedSeparately = animOpt.renderedSeparately,
            renderParentKey = animOpt.renderParentKey,
            renderAncestors = animOpt.renderAncestors as List<Any>,
            childKeys = animOpt.childKeys as List<Any>,
            debugInfo = animOpt.debugInfo,
            durationMillis = animOpt.durationMillis,
            removeOnComplete = animOpt.removeOnComplete,
        )
        // Equality is checked with ==, so a plan with the same fields as the last one is ignored.
        if (node.updateHandler == signature) {
            return
        }
        val previousSignature = node.updateHandler
        // Each launch gets a new counter value, which is passed to the block as generation.
        val nodeGeneration = ++node.counter
        node.updateHandler = signature
        val previousJob = node.animationJob
        // The cancel comes before the new launch, so this method leaves at most one running job
        // per node.
        previousJob?.cancel()
        node.animationJob = scope.launch {
            ScheduleAnimationBlock(
                controller = this@MorphController,
                animationPlan = animOpt,
                node = node,
                generation = nodeGeneration,
                tag = tag,
                previousSignature = previousSignature,
            )
        }
    }

    /**
     * Reports the animated rects of the selected nodes (node key to PxRect; keys without a node
     * are left out) now and again whenever one of them changes, until the caller is cancelled.
     */
    suspend fun observeSelection(
        selectedKeys: Set<Any?>,
        onChange: (Any?) -> Unit,
    ) {
        // snapshotFlow re-runs the block whenever the animators or map entries it read change, and
        // it emits only when the resulting map differs from the last one.
        snapshotFlow {
            // Null keys and keys with no node add no entry, so the map can be smaller than
            // selectedKeys.
            selectedKeys.mapNotNull { key ->
                val node = key?.let { nodes.get(it) } ?: return@mapNotNull null
                key to PxRect(
                    node.leftAnimator.value.roundToInt(),
                    node.topAnimator.value.roundToInt(),
                    node.rightAnimator.value.roundToInt(),
                    node.bottomAnimator.value.roundToInt(),
                )
            }.toMap()
        }.collect { onChange(it) }
    }

    /**
     * Logs the layer tree TableRenderer.renderGroups draws: each layer with its rect and the
     * layers drawn inside it.
     */
    fun arrange(
        activeNodes: List<MorphNodeAnimationState>,
        roots: Set<Any>,
        childrenByParent: Map<Any?, List<MorphNodeAnimationState>>,
    ) {
        for (node in activeNodes) {
            // Children come from the given map by node key, not from the node's state; a missing
            // entry logs an empty list.
            val children = childrenByParent.get(node.key).orEmpty().map { it.key.quoteValue() }
            Log.d("Morph", "layer ${node.key.quoteValue()} in ${node.renderParentKey.value.quoteValue()} ${node.getRect().describeBounds()} children=$children")
        }
        // The layer count is roots.size, not the number of activeNodes.
        Log.d("Morph", "${roots.size} layers")
    }
}
