/*
 * Keeps a two-axis stretch offset driven by scroll and fling input and exposes it through the s1_2
 * overrides. During a drag, a splits the packed delta and lets motion opposite the stretch unwind
 * it first. It passes the rest to performScroll and turns any remainder into more stretch via
 * dampVelocityX/Y. d splits a fling between relaxing the stretch and performFling, then starts
 * per-axis spring jobs that FlingFrameAction steps. updateOverscrolling copies c() into the flag
 * provider.
 */
package overscroll

import app.core.a_2
import a2.b_2
import e1.c1_2
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.c0_2
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import app.ui2.d1_2
import app.ui2.k_2
import app.editor.s3_2
import p.s1_2
import app.collect.y_2
import s.t2_2
import s3.q_2
import v2.j_2

class OverscrollState : s1_2 {
    @JvmField var offsetX = 0f
    @JvmField var offsetY = 0f
    /**
     * In drag handling these hold the accumulated raw pull, clamped to ±maxOffset. The shown
     * offset is derived from it by the easing curve in dampVelocityX/Y.
     */
    var velocityX: Float = 0f
    var velocityY: Float = 0f
    /**
     * A value of zero makes dampVelocityX/Y return early, so no stretch builds on that axis.
     */
    var maxOffsetX: Float = 0f
    var maxOffsetY: Float = 0f

    /**
     * When this is null, animateOffsetX/Y store a null job and no animation runs.
     */
    var coroutineLauncher: ((suspend CoroutineScope.() -> Unit) -> Job)? = null
    var jobX: Job? = null
    var jobY: Job? = null
    var onChange: (() -> Unit)? = null

    override suspend fun d(
        velocity: Long,
        performFling: suspend (q_2) -> q_2
    ) {
        val overscrollY = abs(offsetY) > 1f
        val overscrollX = abs(offsetX) > 1f

        // cancel current animations
        onFlingStart?.invoke()
        jobY?.cancel()
        jobX?.cancel()

        // q_2.b and q_2.c pull the x and y parts out of the packed velocity.
        var vx = q_2.b(velocity)
        var vy = q_2.c(velocity)
        // perform custom fling
        // vertical
        if (overscrollY && vy != 0f) {
            // A fling that points the same way as the stretch goes entirely into the stretch
            // animation, and the content gets none of it.
            if (sign(vy) == sign(offsetY)) { // same sign
                animateOffsetY(velocity = vy)
                vy = 0f
            } else {
                animateOffsetY(velocity = vy)
                // In the opposite direction the content also gets a reduced share: vy of -640
                // against a positive offsetY sends -300.
                vy /= 2.13333f
            }
        }

        // horizontal
        if (overscrollX && vx != 0f) {
            if (sign(vx) == sign(offsetX)) { // same sign
                animateOffsetX(velocity = vx)
                vx = 0f
            } else {
                animateOffsetX(velocity = vx)
                vx /= 2.13333f
            }
        }

        val sent = y_2.d(vx, vy)
        val leftVelocity = q_2.d(sent, performFling(q_2(sent)).a)
        val lvx = q_2.b(leftVelocity)
        val lvy = q_2.c(leftVelocity)
        // perform custom fling
        // to Y
        if (lvy != 0f || jobY?.isActive != true) animateOffsetY(velocity = lvy / 1.53333f)
        // to X
        if (lvx != 0f || jobX?.isActive != true) animateOffsetX(velocity = lvx / 1.53333f)

        updateOverscrolling()
    }

    override fun a(
        delta: Long,
        source: Int,
        performScroll: Function1<b_2, b_2>
    ): Long {
        // Source 1 is treated as a drag: running animations stop before the delta is applied.
        return if (source == 1) { // user dragging
            // cancel current animations
            onFlingStart?.invoke()
            jobY?.cancel()
            jobX?.cancel()

            var consumedY = 0f
            // The low 32 bits hold y as float bits; the high 32 bits hold x.
            var dy = Float.fromBits(delta.toInt())
            // This applies only while stretched and when the drag opposes the accumulated pull, so
            // the drag first unwinds the stretch.
            if (abs(offsetY) > 1f && dy != 0f && sign(dy) != sign(velocityY)) { // handle overscroll (reverse direction)
                // With velocityY 40 and dy -50, 40 is used up unwinding, the stretch resets to 0,
                // and dy -10 continues to performScroll.
                if (abs(velocityY) <= abs(dy)) {
                    consumedY = -velocityY
                    dy += velocityY
                    setOffsetY(0f)
                    velocityY = 0f
                } else {
                    consumedY = dy
                    dy = 0f
                    dampVelocityY(consumedY)
                }
            }

            var consumedX = 0f
            var dx = Float.fromBits((delta shr 32).toInt())
            if (abs(offsetX) > 1f && dx != 0f && sign(dx) != sign(velocityX)) { // handle overscroll (reverse direction)
                if (abs(velocityX) <= abs(dx)) {
                    consumedX = -velocityX
                    dx += velocityX
                    setOffsetX(0f)
                    velocityX = 0f
                } else {
                    consumedX = dx
                    dx = 0f
                    dampVelocityX(consumedX)
                }
            }

            // The remaining x and y are repacked in the same bit layout before being passed to
            // performScroll.
            val leftOver = (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
            var left = performScroll(b_2(leftOver)).a

            val remaining = b_2.d(leftOver, left)
            val ly = Float.fromBits(remaining.toInt())
            // Whatever b_2.d reports as remaining is turned into stretch instead of being lost.
            if (ly != 0f) dampVelocityY(ly)
            val lx = Float.fromBits((remaining shr 32).toInt())
            if (lx != 0f) dampVelocityX(lx)

            updateOverscrolling()

            // The reported result counts the child's amount, the unwound pull and the remainder
            // turned into stretch.
            val resultX = Float.fromBits((left shr 32).toInt()) + consumedX + (if (lx != 0f) lx else 0f)
            val resultY = Float.fromBits(left.toInt()) + consumedY + (if (ly != 0f) ly else 0f)
            left = (resultX.toRawBits().toLong() shl 32) or (resultY.toRawBits().toLong() and 0xffffffffL)

            left
        } else {
            // Other sources pass straight through without unwinding or adding stretch.
            val left = performScroll(b_2(delta)).a
            updateOverscrolling()
            left
        }
    }

    override fun b(): j_2 {
        return node
    }

    override fun c(): Boolean {
        // Offsets within 1 px count as rest, the same threshold at which the animations snap to
        // zero.
        return abs(offsetX) > 1f || abs(offsetY) > 1f
    }

    val springX = FlingDecay()
    val springY = FlingDecay()
    val node = OverscrollNode(this)

    /**
     * onChange fires only on a real change; writing offsetX directly skips it.
     */
    fun setOffsetX(value: Float) {
        if (offsetX != value) {
            offsetX = value
            onChange?.invoke()
        }
    }

    fun setOffsetY(value: Float) {
        if (offsetY != value) {
            offsetY = value
            onChange?.invoke()
        }
    }

    var onFlingStart: (() -> Unit)? = null
    var overscrollFlagProvider: (() -> ComposeScreens?)? = null

    fun animateOffsetX(velocity: Float) {
        // When there is no visible stretch and no velocity, it snaps to rest instead of launching
        // a job.
        if (abs(offsetX) <= 1f && velocity == 0f) {
            setOffsetX(0f); velocityX = 0f
            return
        }
        // The old job is cancelled first, so at most one job started here animates each axis.
        jobX?.cancel()
        jobX = coroutineLauncher?.invoke {
            // Simulate fling in x direction
            flingX(velocity)
        }
    }

    fun animateOffsetY(velocity: Float) {
        if (abs(offsetY) <= 1f && velocity == 0f) {
            setOffsetY(0f); velocityY = 0f
            return
        }
        jobY?.cancel()
        jobY = coroutineLauncher?.invoke {
            // Simulate fling in y direction
            flingY(velocity)
        }
    }

    private suspend fun CoroutineScope.flingX(velocity: Float) {
        springX.start(offsetX, velocity)
        // The shared -1 timestamp lets FlingFrameAction skip stepping on its first call.
        val t = Ref.LongRef().apply { element = -1L }
        try {
            var done = false
            while (!done && isActive) {
                // c1_2.a(coroutineContext).e runs a fresh FlingFrameAction; its Boolean ends the
                // loop, as does cancellation.
                done = c1_2.a(coroutineContext).e(FlingFrameAction(t, this@OverscrollState, 0)) as Boolean
            }
        } finally {
            // The finally block also runs on cancellation, so a near-zero offset is always snapped
            // and the pull cleared.
            if (abs(offsetX) <= 1f) {
                setOffsetX(0f); velocityX = 0f
            }
        }
    }

    private suspend fun CoroutineScope.flingY(velocity: Float) {
        springY.start(offsetY, velocity)
        val t = Ref.LongRef().apply { element = -1L }
        try {
            var done = false
            while (!done && isActive) {
                done = c1_2.a(coroutineContext).e(FlingFrameAction(t, this@OverscrollState, 1)) as Boolean
            }
        } finally {
            if (abs(offsetY) <= 1f) {
                setOffsetY(0f); velocityY = 0f
            }
        }
    }

    private suspend fun t2_2.animateFling(
        velocity: Float,
        flingDecay: k_2,
        last: c0_2
    ) {
        d1_2.c(velocity, flingDecay, s3_2(7, last, this), 4)
    }

    fun dampVelocityX(dx: Float) {
        if (dx == 0f) return
        val limit = maxOffsetX
        if (limit == 0f) return
        // The pull is clamped to ±limit, so extra drag beyond it adds nothing.
        velocityX = a_2.n(velocityX + dx, -limit, limit)

        val sign = sign(velocityX)
        val ratio = min(abs(velocityX) / maxOffsetX, 1f)
        val normalize = max(0f, min(ratio, 1f)).toDouble()
        // The curve is n³/3 + n − n²: with maxOffsetX 300 and pull 150, n is 0.5, which gives
        // 0.2917 and an offset of 87.5. Full pull gives 100, a third of the limit.
        val finalDelta = normalize.pow(3) / 3 + (normalize - normalize.pow(2))
        setOffsetX(sign * (finalDelta * maxOffsetX).toFloat())
    }

    fun dampVelocityY(dy: Float) {
        if (dy == 0f) return
        val limit = maxOffsetY
        if (limit == 0f) return
        velocityY = a_2.n(velocityY + dy, -limit, limit)

        val sign = sign(velocityY)
        val ratio = min(abs(velocityY) / maxOffsetY, 1f)
        val normalize = max(0f, min(ratio, 1f)).toDouble()
        val finalDelta = normalize.pow(3) / 3 + (normalize - normalize.pow(2))
        setOffsetY(sign * (finalDelta * maxOffsetY).toFloat())
    }

    fun updateOverscrolling() {
        // The flag is written only when it differs, and nothing happens if the provider or its
        // result is null.
        overscrollFlagProvider?.invoke()?.apply {
            val overscrolling = this@OverscrollState.c()
            if (overScrolling != overscrolling) overScrolling = overscrolling
        }
    }
}
