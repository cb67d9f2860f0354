/*
 * Holds the morph state of one node: five Animatables that move its position, size and alpha, and
 * a set of Compose snapshot states paired as target and committed values. The properties below
 * delegate to those states, so a write through either name reaches the same value and recomposes
 * its readers. animateRect drives the Animatables toward a new rect, either by tweening all five
 * at once or by snapping them. applyLayer and Content then read the animated alpha and the
 * committed content while drawing.
 */
package app.ui7

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class MorphNodeAnimationState(
    val key: Any,
    rect: PxRect,
    alpha: Float,
    index: Int,
    renderBoundsKey: Any?,
    initialAncestors: List<Any?>,
    visible: Boolean,
    contentHash: Int,
    debugName: String?,
    content: Function2<Any?, Any?, Any?>,
    targetAnimationDurationMillis: Int?
) {
    var counter: Int = 0
    var animationJob: Job? = null
    var updateHandler: MorphSceneNodeAnimationSignature? = null;

    /**
     * Each Animatable starts at the given rect and settles once it is within 0.01 of its target;
     * the right and bottom animators hold width and height rather than edge coordinates, and
     * animateRect feeds them the same way.
     */
    val leftAnimator = Animatable(rect.left.toFloat(), 0.01f)
    val topAnimator = Animatable(rect.top.toFloat(), 0.01f)
    val rightAnimator = Animatable(rect.width.toFloat(), 0.01f)
    val bottomAnimator = Animatable(rect.height.toFloat(), 0.01f)
    val alphaAnimator = Animatable(alpha, 0.01f)

    private val index: MutableState<Int> = mutableStateOf(index)

    private val curRenderBoundsKey = mutableStateOf(renderBoundsKey)
    private val lastRenderBoundsKey = mutableStateOf(renderBoundsKey)

    private val curAnimationRenderKey = mutableStateOf(initialAncestors)
    private val lastAnimationRenderKey = mutableStateOf(initialAncestors)

    val renderParentKey = mutableStateOf(renderBoundsKey)
    val renderAncestors = mutableStateOf(initialAncestors)

    private val globalBounds: MutableState<PxRect> = mutableStateOf(rect)
    private val lastGlobalBounds: State<PxRect> = mutableStateOf(rect)

    private val visibleState: MutableState<Boolean> = mutableStateOf(visible)
    // Every node starts out active; no constructor argument sets this.
    private val activeState: State<Boolean> = mutableStateOf(true)

    val contentHash: MutableState<Int> = mutableStateOf(contentHash)
    private val lastContentHash: MutableState<Int> = mutableStateOf(contentHash)

    private val debugName: MutableState<String?> = mutableStateOf(debugName)
    private val lastDebugName: MutableState<String?> = mutableStateOf(debugName)

    val content = mutableStateOf(content)
    private val lastContent = mutableStateOf(content)

    private val targetAnimationDurationMillis: MutableState<Int?> = mutableStateOf(targetAnimationDurationMillis)
    private val lastTargetAnimationDurationMillis: MutableState<Int?> = mutableStateOf(targetAnimationDurationMillis)

    // The names MorphController and ScheduleAnimationBlock use for the states above: the plain
    // value is the target, the previous/rendered/active one is what the last animation committed.
    // The same value getRect() returns; its JVM getter is renamed so the two do not clash.
    @get:JvmName("rectValue")
    var rect: PxRect by globalBounds
    /**
     * These delegate through getValue/setValue to the states above, so depth and getIndex() read
     * one state, and debugInfo and getDebugName() read another.
     */
    var depth: Int by this.index
    var parentKey: Any? by curRenderBoundsKey
    var previousParentKey: Any? by lastRenderBoundsKey
    var ancestors: List<Any?> by curAnimationRenderKey
    var previousAncestors: List<Any?> by lastAnimationRenderKey
    /**
     * hasMorphChildren and isVisible() read and write the same state, so setting one changes the
     * other.
     */
    var hasMorphChildren: Boolean by visibleState
    // Set by MorphController once a morph needs the node drawn apart from its parent.
    var renderedSeparately: Boolean by mutableStateOf(false)
    var debugInfo: String? by this.debugName
    /**
     * Content() draws renderedContent, not content, so assigning content alone leaves the drawn
     * output unchanged until renderedContent is also assigned.
     */
    var renderedContent: Function2<Any?, Any?, Any?> by lastContent
    var renderedContentHash: Int by lastContentHash
    var renderedDebugInfo: String? by lastDebugName
    var durationMillis: Int? by this.targetAnimationDurationMillis
    var activeDurationMillis: Int? by lastTargetAnimationDurationMillis

    /**
     * The node's layer in TableRenderer.renderTree: its animated alpha.
     */
    fun applyLayer(layer: GraphicsLayerScope) {
        layer.alpha = alphaAnimator.value
    }

    /**
     * Draws the rendered content filling the node's box (TableRenderer.renderTree).
     */
    @Composable
    fun Content() {
        // With propagateMinConstraints set, the box's fixed size from fillMaxSize becomes the
        // content's minimum size, so the content always fills the node.
        Box(Modifier.fillMaxSize(), propagateMinConstraints = true) {
            renderedContent(currentComposer, 0)
        }
    }

    fun getRect(): PxRect {
        return globalBounds.value
    }

    fun getDebugName(): String? {
        return debugName.value
    }

    fun getIndex(): Int {
        return index.value
    }

    fun isVisible(): Boolean {
        return visibleState.value
    }

    fun isActive(): Boolean {
        return activeState.value
    }

    /**
     * Suspends until the node reaches rect and alpha. With a positive duration, each of the five
     * values gets its own child coroutine, and all of them share one tween. coroutineScope returns
     * only when all of them finish, and it cancels the rest if one fails or the caller is
     * cancelled. A zero or negative duration snaps each value in turn without animating: for
     * example, durationMillis = 0 moves left, top, width, height and alpha straight to the target.
     */
    suspend fun animateRect(rect: PxRect, alpha: Float, durationMillis: Int) {
        val left = rect.left.toFloat()
        val top = rect.top.toFloat()
        if (durationMillis > 0) {
            val curve = tween<Float>(durationMillis)
            coroutineScope {
                launch {
                    leftAnimator.animateTo(left, curve)
                }
                launch {
                    topAnimator.animateTo(top, curve)
                }
                launch {
                    rightAnimator.animateTo(rect.width.toFloat(), curve)
                }
                launch {
                    bottomAnimator.animateTo(rect.height.toFloat(), curve)
                }

                launch {
                    alphaAnimator.animateTo(alpha, curve)
                }
            }
        } else {
            leftAnimator.snapTo(left)
            topAnimator.snapTo(top)
            rightAnimator.snapTo(rect.width.toFloat())
            bottomAnimator.snapTo(rect.height.toFloat())
            alphaAnimator.snapTo(alpha)
        }
    }
}
