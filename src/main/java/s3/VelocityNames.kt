package s3

import androidx.compose.ui.unit.Velocity

/**
 * A boxed Velocity as R8's code handles it (s3.q_2: the library's Velocity, whose constructor
 * from the packed Long is internal to compose-ui): a = the packed value (x in the high 32 bits, y
 * in the low); b / c read x / y of a packed value, d subtracts two, e adds two.
 */
class q_2(@JvmField val a: Long) {
    companion object {
        fun b(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

        fun c(packed: Long): Float = Float.fromBits(packed.toInt())

        fun d(first: Long, second: Long): Long = app.collect.y_2.d(b(first) - b(second), c(first) - c(second))

        /** Velocity plus: e adds two packed values. */
        fun e(first: Long, second: Long): Long = app.collect.y_2.d(b(first) + b(second), c(first) + c(second))

        fun pack(velocity: Velocity): Long = app.collect.y_2.d(velocity.x, velocity.y)

        fun unpack(packed: Long): Velocity = Velocity(b(packed), c(packed))
    }
}
