package app.runtime

/** The composition's composer (app.ble.ui.PreviewSlot's app.runtime.Composer). */
typealias Composer = androidx.compose.runtime.Composer

/** Updater (app.runtime.Updaters, adapter compose.Updater): update = set, runUpdate = reconcile. */
object Updaters {
    fun <T, V> update(block: Function2<T, V, Unit>, composer: Composer, value: V) = compose.Updater.set(block, composer, value)

    fun <T> runUpdate(block: Function1<T, Unit>, composer: Composer) = compose.Updater.reconcile(block, composer)
}
