package overscroll

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.sqrt

/**
 * One axis's spring back to rest for OverscrollState (springX / springY): [start] takes the
 * offset and the fling's velocity, each [advance] moves the spring on by the frame's seconds and
 * says whether it has settled, and [velocity] is where the spring stands now (FlingFrameAction
 * sets it as the axis's offset). GUESS: a critically damped spring of stiffness 400 (compose's
 * Spring.StiffnessMediumLow), at rest within half a pixel of 0 and under a pixel per second.
 */
class FlingDecay {
    /** Where the spring stands (the offset FlingFrameAction shows). */
    var velocity: Double = 0.0
        private set

    private var speed = 0.0

    fun start(offset: Float, initialVelocity: Float) {
        velocity = offset.toDouble()
        speed = initialVelocity.toDouble()
    }

    /** Moves the spring on by [seconds]; true once it is at rest (then it stands at 0). */
    fun advance(seconds: Float): Boolean {
        val omega = sqrt(STIFFNESS)
        val t = seconds.toDouble()
        // x(t) = (x0 + (v0 + ω x0) t) e^(−ω t), the critically damped spring's closed form.
        val x0 = velocity
        val v0 = speed
        val decay = exp(-omega * t)
        val b = v0 + omega * x0
        velocity = (x0 + b * t) * decay
        speed = (b - omega * (x0 + b * t)) * decay
        if (abs(velocity) < 0.5 && abs(speed) < 1.0) {
            velocity = 0.0
            speed = 0.0
            return true
        }
        return false
    }

    private companion object {
        const val STIFFNESS = 400.0
    }
}
