/*
 * Turns packed offset and velocity values into drags on the shared `dragState.info` and reports
 * how much its velocity value changed. H0 and S0 both check `dragState.enabled()` first and return
 * 0L when it is off. N has no such check: it ends by animating info toward the height read from
 * size, using dragState's converter and spec.
 */
package app.ble.connection

class DragNestedScrollConnection(val dragState: DragState) : o2.a_2 {

    override fun H0(offset: Long, velocity: Long, dimension: Int): Long {
        val info = dragState.info
        if (!dragState.enabled()) return 0L

        // The low 32 bits of offset hold the y float. It is combined with `info.offset` before any
        // branch, so this step runs even when no drag follows.
        val consumed = info.offset
        val prevOffset = consumed.h()
        val offsetY = Float.fromBits(offset.toInt())
        consumed.i(offsetY + prevOffset)

        val velocityY = Float.fromBits(velocity.toInt())
        // A negative velocity or offset drags by offsetY. Otherwise a positive velocity drags by
        // velocityY. Zero velocity with a non-negative offset returns 0L. For example, offsetY 5
        // with velocityY -2 drags by 5.
        if (velocityY < 0.0f || offsetY < 0.0f) {
            val velocityValue = info.velocity
            val before = velocityValue.h()
            info.drag(info.velocity.h() + offsetY)
            val after = info.velocity.h()
            // Offset packed as x = 0 (high bits), y = consumed change (low bits)
            return (0.0f.toRawBits().toLong() shl 32) or ((after - before).toRawBits().toLong() and 0xFFFFFFFFL)
        }
        if (velocityY > 0.0f) {
            val velocityValue = info.velocity
            val before = velocityValue.h()
            info.drag(info.velocity.h() + velocityY)
            val after = info.velocity.h()
            // The high half holds x = 0 and the low half holds the change. The mask stops a
            // negative float's sign-extended bits from spilling into the x half.
            val high = 0.0f.toRawBits().toLong() shl 32
            val low = (after - before).toRawBits().toLong() and 0xFFFFFFFFL
            return high or low
        }
        return 0L
    }

    override suspend fun N(offset: Long, size: Long): s3.q_2 {
        val info = dragState.info
        // The offset is reset only when the size's c value is positive; zero or negative leaves it
        // as it is.
        if (s3.q_2.c(size) > 0.0f) {
            info.offset.i(0.0f)
        }
        val consumedSize = super.N(offset, size).a
        val height = s3.q_2.c(size)
        val converter = dragState.converter
        val spec = dragState.spec
        // The animation starts only after `super.N` returns. Its result's a is then combined with
        // the super result's a to form the returned value.
        val animationState = FailedState.animateTo(info, height, converter, spec)
        return s3.q_2(s3.q_2.e(consumedSize, animationState.a))
    }

    override fun S0(dimension: Int, offset: Long): Long {
        val info = dragState.info
        if (!dragState.enabled()) return 0L
        val offsetY = Float.fromBits(offset.toInt())
        // Only a zero or negative y is dragged, and NaN also passes this negated test. A non-zero
        // result comes only when the drag changed the velocity value.
        if (!(offsetY > 0.0f)) {
            val velocityValue = info.velocity
            val before = velocityValue.h()
            info.drag(info.velocity.h() + offsetY)
            if (before != info.velocity.h()) {
                return a2.b_2.a(0.0f, 2, offset)
            }
        }
        return 0L
    }
}
