/*
 * One Function1 whose behaviour is chosen by kind. Each case casts p to the type it expects, so a
 * mismatched argument throws ClassCastException. Most cases act on a `d3.a0_2` and return Unit.
 * Cases 10, 17, 22, 23, 24 and 25 return a value instead: a Boolean, a new state, a DragInfo, a
 * Float, a String, or whatever `i7.i_2.B0` returns.
 */
package app.ble.connection

/**
 * Fixed at construction. Values 0 to 28 pick a case; any other value, negative ones included,
 * falls to the else branch.
 */
class IndexedLambda(val kind: Int) : Function1<Any, Any> {
    override fun invoke(p: Any): Any {
        // Several cases share a body (0 and 19; 1, 2, 3 and 11; 5 and 7; 9 and 20; 27 and else),
        // so changing one leaves its twins as they were.
        when (kind) {
            0 -> {
                (p as d3.a0_2).a(d3.w_2.m, true)
                return Unit
            }
            1 -> {
                d3.y_2.j(p as d3.a0_2)
                return Unit
            }
            2 -> {
                d3.y_2.j(p as d3.a0_2)
                return Unit
            }
            3 -> {
                d3.y_2.j(p as d3.a0_2)
                return Unit
            }
            4 -> {
                p as d3.a0_2
                val value = AnimatedSurface.value
                return Unit
            }
            5 -> {
                d3.y_2.g(p as d3.a0_2, 0)
                return Unit
            }
            6 -> {
                val scope = p as d3.a0_2
                d3.y_2.j(scope)
                d3.y_2.k(scope, -0.9f)
                return Unit
            }
            7 -> {
                d3.y_2.g(p as d3.a0_2, 0)
                return Unit
            }
            8 -> {
                p as d3.a0_2
                val value = Elevation.value
                return Unit
            }
            9 -> {
                d3.y_2.g(p as d3.a0_2, 1)
                return Unit
            }
            10 -> {
                // Any PointerEvent gives true, returned as a Boolean rather than Unit.
                p as PointerEvent
                return true
            }
            11 -> {
                d3.y_2.j(p as d3.a0_2)
                return Unit
            }
            12 -> {
                (p as d3.a0_2).a(d3.w_2.y, Unit)
                return Unit
            }
            13 -> {
                p as d3.a0_2
                val value = Tint.value
                return Unit
            }
            14 -> {
                p as d3.a0_2
                val value = Opacity.value
                return Unit
            }
            15 -> {
                p as d3.a0_2
                val value = Scale.value
                return Unit
            }
            16 -> {
                // Sets `b.a` to 6000, then calls `b.a` with eight pairs whose second number rises.
                // Each first value is used in two calls, and the last second number equals the
                // 6000 set first. Only the first call's result gets its b set.
                val b = p as n.j0_2
                b.a = 6000
                b.a(90f, 300).b = d1.s0_2.b
                b.a(90f, 1500)
                b.a(180f, 1800)
                b.a(180f, 3000)
                b.a(270f, 3300)
                b.a(270f, 4500)
                b.a(360f, 4800)
                b.a(360f, 6000)
                return Unit
            }
            17 -> {
                return EmptyLayoutState()
            }
            18 -> {
                d3.y_2.g(p as d3.a0_2, 3)
                return Unit
            }
            19 -> {
                (p as d3.a0_2).a(d3.w_2.m, true)
                return Unit
            }
            20 -> {
                d3.y_2.g(p as d3.a0_2, 1)
                return Unit
            }
            21 -> {
                (p as v2.h0_2).c()
                return Unit
            }
            22 -> {
                // Needs at least three Number entries; fewer throws IndexOutOfBoundsException. Int
                // or Double entries are converted to Float.
                val l = p as List<Any>
                return DragInfo(
                    (l[0] as Number).toFloat(),
                    (l[1] as Number).toFloat(),
                    (l[2] as Number).toFloat()
                )
            }
            23 -> {
                // Values strictly between 0.1 and 0.95 map to 1.0. For example, 0.5 gives 1.0,
                // while 0.1, 0.95 and 0.0 all give 0.0.
                val f = p as Float
                // NaN also yields 1.0
                if (!(f <= 0.1f) && !(f >= 0.95f)) return 1.0f
                return 0.0f
            }
            24 -> {
                // Masking with 0xFF turns the signed byte into 0..255 before the char conversion,
                // so byte -1 becomes char 255 rather than a negative code.
                return ((p as Byte).toInt() and 0xFF).toChar().toString()
            }
            25 -> {
                // Uses the same unsigned mask, and the hex text has one or two digits. For
                // example, byte 10 gives "a" and byte -1 gives "ff", which is passed to
                // `i7.i_2.B0` along with 2.
                val i = (p as Byte).toInt() and 0xFF
                return i7.i_2.B0(2, i.toString(16))
            }
            26 -> {
                return Unit
            }
            27 -> {
                // Case 27 and the else branch run the same three calls, one through drawOuterRing
                // and one inline, so an edit to one is not seen by the other.
                drawOuterRing(p)
                return Unit
            }
            28 -> {
                return Unit
            }
            else -> {
                p as e9.k_2
                e9.h_2.b(p, 1.5f)
                e9.h_2.a(p, p.c * 4f, p.c * 4f)
                v0.a_2.l(p, p.c * 24f, p.c * 24f, false, 0.0f)
                return Unit
            }
        }
    }

    /**
     * Makes three calls in a fixed order. The size arguments are 4 and 24 times `scope.c`, each
     * passed twice; with c = 2 they are 8 and 48.
     */
    private fun drawOuterRing(p: Any) {
        val scope = p as e9.k_2
        e9.h_2.b(scope, 1.5f)
        e9.h_2.a(scope, scope.c * 4f, scope.c * 4f)
        v0.a_2.l(scope, scope.c * 24f, scope.c * 24f, false, 0.0f)
    }
}
