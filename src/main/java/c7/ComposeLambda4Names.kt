package c7

import kotlin.math.roundToInt

/** R8's merged kotlin.math functions (c7.a_2): S = Float.roundToInt. */
object a_2 {
    fun S(value: Float): Int = value.roundToInt()
}
