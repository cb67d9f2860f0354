/*
 * Dispatches on a kind fixed at construction to one of several single-argument mappings, most of
 * them casts or repackings of an l_2 long. The companion holds shared instances only for kinds 0
 * to 10, so kinds 11 to 13, and any other, need direct construction.
 */
package ui.widgets

import b2.f1_2
import b2.h0_2
import b2.x_2
import c2.e_2
import app.ui2.d_2
import app.ui2.i1_2
import app.ui2.n_2
import app.ui2.p_2
import s3.l_2

/**
 * arity only goes to Lambda; every companion instance uses 1.
 */
class ScopeLambda(arity: Int, val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(arity), (Any?) -> Any? {
    companion object {
        val Variant0 = ScopeLambda(1, 0)
        val Variant1 = ScopeLambda(1, 1)
        val Variant2 = ScopeLambda(1, 2)
        val Variant3 = ScopeLambda(1, 3)
        val Variant4 = ScopeLambda(1, 4)
        val Variant5 = ScopeLambda(1, 5)
        val Variant6 = ScopeLambda(1, 6)
        val Variant7 = ScopeLambda(1, 7)
        val Variant8 = ScopeLambda(1, 8)
        val Variant9 = ScopeLambda(1, 9)
        val Variant10 = ScopeLambda(1, 10)
    }
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 accepts null or a ContentScope and ignores it, building a fresh
                // LayoutConfig on each call.
                input as ContentScope?
                return LayoutConfig(
                    SheetSize.styleOf(
                        d_2.p(0xDC, 4, null),
                        2
                    ).plus(
                        ContentStyle(
                            ContentLayoutData(
                                null, null, null,
                                Border(
                                    0.92f,
                                    f1_2.b,
                                    d_2.p(0xDC, 4, null)
                                ),
                                null,
                                0x77
                            )
                        )
                    ),
                    SheetSize.shapeOf(d_2.p(0x5A, 6, null), 2)
                )
            }
            5 -> {
                val rgb = input as androidx.compose.ui.graphics.Color
                val packedLong = x_2.b(rgb.a, e_2.x)
                return p_2(
                    x_2.e(packedLong),
                    x_2.i(packedLong),
                    x_2.h(packedLong),
                    x_2.f(packedLong)
                )
            }
            9 -> {
                // Kinds 9 and 10 accept null or an i1_2 and ignore it; any other type makes the
                // cast throw.
                input as i1_2?
                return d_2.o(0f, 0f, null, 7)
            }
            10 -> {
                input as i1_2?
                return SheetSize.DEFAULT
            }
            7 -> {
                val colorValue = (input as f1_2).a
                return n_2(f1_2.b(colorValue), f1_2.c(colorValue))
            }
            8 -> {
                val vector = input as n_2
                return f1_2(h0_2.j(vector.a, vector.b))
            }
            // Kinds 11 and 13 zero the high 32 bits and keep the low 32; for example,
            // 0x0000000500000007 becomes 0x0000000000000007.
            13, 11 -> {
                val pckLong = (input as l_2).a
                return l_2(((0L shl 32) or (pckLong and 0xFFFFFFFFL)))
            }
            // Kind 12 keeps the high 32 bits and zeros the low 32; for example, 0x0000000500000007
            // becomes 0x0000000500000000.
            12 -> {
                val pckLong = (input as l_2).a
                return l_2(((pckLong shr 32) shl 32) or (0L and 0xFFFFFFFFL))
            }
            6 -> {}
            3 -> return input as Boolean
            4 -> return input as Boolean
            1 -> {}
            2 -> {
                input as Boolean
            }
            else -> {
                // Any kind below 0 or above 13 behaves exactly like kind 12.
                val pckLong = (input as l_2).a
                return l_2(((pckLong shr 32) shl 32) or (0L and 0xFFFFFFFFL))
            }
        }
        // Only kinds 1, 2 and 6 reach this line, and they return the input as given; kind 2 first
        // throws if it is not a Boolean, while kinds 3 and 4 return earlier through the same cast.
        return input
    }
}
