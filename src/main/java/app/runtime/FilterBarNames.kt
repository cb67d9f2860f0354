package app.runtime

/** The Composer (names.md), as app.ui.FilterBarContent names it. */
typealias UiComposer = androidx.compose.runtime.Composer

/** A MutableState (the menu's open flag, the search state). */
typealias StateHolder = androidx.compose.runtime.MutableState<Any?>

/** Composer.Empty, the remember slot's "nothing stored". */
object ComposerSentinel {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}

/** Updater.set and Updater.reconcile (names.md: e1.t_2.v / r; adapter compose.Updater). */
object NodeUpdates {
    @JvmStatic
    fun <T, V> update(block: Function2<T, V, Unit>, composer: androidx.compose.runtime.Composer, value: V) =
        compose.Updater.set(block, composer, value)

    @JvmStatic
    fun <T> applyOnce(block: Function1<T, Unit>, composer: androidx.compose.runtime.Composer) =
        compose.Updater.reconcile(block, composer)
}
