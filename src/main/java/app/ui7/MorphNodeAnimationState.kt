package app.ui7

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class MorphNodeAnimationState(
    private val key: Any,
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
    private var counter: Int = 0
    private var animationJob: Job? = null
    private var updateHandler: MorphSceneNodeAnimationSignature? = null;

    /**
     * Each animation settles once its value is within 0.01 of the target.
     */
    private val leftAnimator = Animatable(rect.left.toFloat(), 0.01f)
    private val topAnimator = Animatable(rect.top.toFloat(), 0.01f)
    /**
     * These two hold the width and the height, not the right and bottom edges.
     */
    private val rightAnimator = Animatable(rect.width.toFloat(), 0.01f)
    private val bottomAnimator = Animatable(rect.height.toFloat(), 0.01f)
    private val alphaAnimator = Animatable(alpha, 0.01f)

    private val index: State<Int> = mutableStateOf(index)

    private val curRenderBoundsKey = mutableStateOf(renderBoundsKey)
    /**
     * Each last-value state starts equal to its current counterpart.
     */
    private val lastRenderBoundsKey = mutableStateOf(renderBoundsKey)

    private val curAnimationRenderKey = mutableStateOf(initialAncestors)
    private val lastAnimationRenderKey = mutableStateOf(initialAncestors)

    private val renderParentKey = mutableStateOf(renderBoundsKey)
    private val renderAncestors = mutableStateOf(initialAncestors)

    private val globalBounds: State<PxRect> = mutableStateOf(rect)
    private val lastGlobalBounds: State<PxRect> = mutableStateOf(rect)

    private val visibleState: State<Boolean> = mutableStateOf(visible)
    // Every node starts out active; no constructor argument sets this.
    private val activeState: State<Boolean> = mutableStateOf(true)

    private val contentHash: State<Int> = mutableStateOf(contentHash)
    private val lastContentHash: State<Int> = mutableStateOf(contentHash)

    private val debugName: State<String?> = mutableStateOf(debugName)
    private val lastDebugName: State<String?> = mutableStateOf(debugName)

    private val content = mutableStateOf(content)
    private val lastContent = mutableStateOf(content)

    private val targetAnimationDurationMillis: State<Int?> = mutableStateOf(targetAnimationDurationMillis)
    private val lastTargetAnimationDurationMillis: State<Int?> = mutableStateOf(targetAnimationDurationMillis)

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
     * Returns only after all five values reach their targets, because coroutineScope waits for
     * every child launch; cancelling the caller cancels them all.
     */
    suspend fun animateRect(rect: PxRect, alpha: Float, durationMillis: Int) {
        val left = rect.left.toFloat()
        val top = rect.top.toFloat()
        if (durationMillis > 0) {
            // One shared tween keeps position, size and alpha finishing together.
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
            // A zero or negative duration jumps every value to its target without animating.
            leftAnimator.snapTo(left)
            topAnimator.snapTo(top)
            rightAnimator.snapTo(rect.width.toFloat())
            bottomAnimator.snapTo(rect.height.toFloat())
            alphaAnimator.snapTo(alpha)
        }
    }
}
