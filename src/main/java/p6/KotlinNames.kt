package p6

/** kotlin.Unit (p6.a0_2.a; names.md). */
object a0_2 {
    @JvmField val a: Unit = Unit
}

/** kotlin.Pair (p6.g_2: c = first, d = second; the extensions are where the callers read them). */
typealias g_2 = Pair<*, *>
