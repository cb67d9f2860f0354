/*
 * Steps one axis of an OverscrollState's spring each time it is called and writes the result back
 * into that state. kind 0 drives springX and the X fields, and any other value drives the Y ones.
 * It returns the spring's done flag, which tells the caller's loop when to stop.
 */
package overscroll

import k3.n_2
import kotlin.jvm.internal.Ref
import kotlin.math.sign

class FlingFrameAction(
    val timeRef: Ref.LongRef,
    val owner: OverscrollState,
    val kind: Int,
) : Function1<Long, Boolean> {
    override fun invoke(frameTimeNanos: Long): Boolean {
        when (kind) {
            // flingX
            0 -> {
                val spring = owner.springX
                val last = timeRef.element
                // -1 marks the first call. With no earlier time to measure from, it only stores
                // the timestamp and returns false.
                return if (last == -1L) {
                    timeRef.element = frameTimeNanos
                    false
                } else {
                    timeRef.element = frameTimeNanos
                    // Elapsed time goes from nanoseconds to seconds: calls at 1_000_000_000 and
                    // 1_016_000_000 pass 0.016 to advance.
                    val done = spring.advance((frameTimeNanos - last) / 1e9f)
                    owner.setOffsetX(spring.velocity.toFloat())
                    // velocityX is recomputed from the new offset by n_2.G, with the offset's sign
                    // put back on.
                    owner.velocityX = n_2.G(
                        owner.offsetX,
                        owner.maxOffsetX
                    ) * sign(owner.offsetX)
                    done
                }
            }

            // flingY
            else -> {
                val spring = owner.springY
                val last = timeRef.element
                return if (last == -1L) {
                    timeRef.element = frameTimeNanos
                    false
                } else {
                    timeRef.element = frameTimeNanos
                    val done = spring.advance((frameTimeNanos - last) / 1e9f)
                    owner.setOffsetY(spring.velocity.toFloat())
                    owner.velocityY = n_2.G(
                        owner.offsetY,
                        owner.maxOffsetY
                    ) * sign(owner.offsetY)
                    done
                }
            }
        }
    }
}
