package a7

/** kotlin.jvm.functions.Function0 (a7.a_2; names.md). */
typealias a_2<R> = () -> R

/** kotlin.jvm.functions.Function4 (a7.g_2: a compiled composable slot of two values, its Composer and changed). */
typealias g_2<P1, P2, P3, P4, R> = (P1, P2, P3, P4) -> R

/** kotlin.jvm.functions.Function3 (a7.f_2: app.ui.ComposableSingletons, a compiled composable slot of one value, its Composer and changed). */
typealias f_2<P1, P2, P3, R> = (P1, P2, P3) -> R
