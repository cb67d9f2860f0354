package ui.widgets

import app.ui2.m1_2
import s3.a_2
import t2.o0_2
import t2.r0_2

class OffsetLambda(
    val predicate: (Any?) -> Any?,
    val stateHolder: m1_2
) : kotlin.jvm.internal.Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    /**
     * Measures arg2 under the constraints in arg3, then reports that size, or a zero size, to the
     * layout.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val scope = arg1 as r0_2
        val placeable = (arg2 as o0_2).o((arg3 as a_2).a)
        // Width and height packed into one long; zero while looking ahead and the predicate rejects the state
        val packedSize: Long
        // The predicate is consulted only while scope.M() is true. It must return a Boolean, or
        // the cast throws.
        if (scope.M()) {
            val value = stateHolder.d.value
            if (!(predicate.invoke(value) as Boolean)) {
                packedSize = 0L
            } else {
                packedSize = (placeable.c.toLong() shl 32) or (placeable.d.toLong() and 0xFFFFFFFFL)
            }
        } else {
            packedSize = (placeable.c.toLong() shl 32) or (placeable.d.toLong() and 0xFFFFFFFFL)
        }
        // For example, width 120 and height 48 pack as 0x0000007800000030 and unpack back to 120
        // and 48.
        val width = (packedSize shr 32).toInt()
        val height = (0xFFFFFFFFL and packedSize).toInt()
        return scope.j0(width, height, emptyMap(), PlacementLambda0(placeable, 0))
    }
}
