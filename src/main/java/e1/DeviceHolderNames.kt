// updateChangedFlags is @PublishedApi internal in compose-runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e1

/**
 * Names from app/ui9/DeviceHolder.kt's compiled form (every Kotlin use of e1.n0_2 is the
 * Composer, every use of e1.j1_2 a MutableState); members of R8's merged e1.n_2 / e1.t_2 that
 * DeviceHolder calls.
 */
typealias n0_2 = androidx.compose.runtime.Composer

typealias j1_2<T> = androidx.compose.runtime.MutableState<T>

/** Composer.Companion: a = Empty (the remember slot's "nothing stored"). */
object n_2 {
    @JvmField val a: Any = androidx.compose.runtime.Composer.Empty
}

/** R8's merged top-level functions: v = Updater.set, r = Updater.reconcile, x = updateChangedFlags. */
object t_2 {
    @JvmStatic
    fun <T, V> v(block: Function2<T, V, Unit>, composer: androidx.compose.runtime.Composer, value: V) =
        compose.Updater.set(block, composer, value)

    @JvmStatic
    fun <T> r(block: Function1<T, Unit>, composer: androidx.compose.runtime.Composer) =
        compose.Updater.reconcile(block, composer)

    /** h = derivedStateOf(calculation) (app.ble.connection.BottomSheetContent's scrim visibility). */
    @JvmStatic
    fun <T> h(calculation: Function0<T>): androidx.compose.runtime.State<T> = androidx.compose.runtime.derivedStateOf(calculation)

    /** updateChangedFlags (names.md). */
    @JvmStatic
    fun x(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
