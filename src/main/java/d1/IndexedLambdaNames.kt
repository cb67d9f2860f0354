package d1

import androidx.compose.animation.core.Easing

/** material3 motion tokens (d1.s0_2): b, an easing that app.ble.connection.IndexedLambda kind 16 names, is not identified. */
object s0_2 {
    val b: Easing
        get() = throw IllegalStateException("d1.s0_2.b is not written: a material3 token easing, not identified")
}
