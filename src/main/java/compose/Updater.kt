package compose

import androidx.compose.runtime.Composer

/**
 * Adapter for androidx.compose.runtime.Updater, an inline class whose members Java sees only as
 * mangled statics (set-impl, reconcile-impl, init-impl). Callers pass the compiled form of e1.t_2:
 * v(setter, composer, value) = set, r(block, composer) = reconcile.
 */
object Updater {
    /** Updater(composer).set(value, block): applies block when inserting or when value changed. */
    @JvmStatic
    fun <T, V> set(block: Function2<T, V, Unit>, composer: Composer, value: V) {
        androidx.compose.runtime.Updater<T>(composer).set(value, block)
    }

    /** Updater(composer).reconcile(block): applies block on every composition. */
    @JvmStatic
    fun <T> reconcile(block: Function1<T, Unit>, composer: Composer) {
        androidx.compose.runtime.Updater<T>(composer).reconcile(block)
    }

    /** Updater(composer).init(block): applies block only when the node is inserted. */
    @JvmStatic
    fun <T> init(block: Function1<T, Unit>, composer: Composer) {
        androidx.compose.runtime.Updater<T>(composer).init(block)
    }
}
