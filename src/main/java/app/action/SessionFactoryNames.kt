@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.action

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.runtime.DisposableEffectResult

/**
 * R8's merged DisposableEffectResult s0_2 (in no file), as SessionFactory (LazyLayout's prefetch
 * DisposableEffect) builds it: kind 1 is foundation 1.11.1's
 * `LazyLayoutKt$LazyLayout$lambda$1$2$0$$inlined$onDispose$1` (an anonymous object, which no
 * code outside the library can name, javap): it disposes the prefetch state's
 * PrefetchHandleProvider and clears it (LazyLayoutPrefetchState's Kotlin-internal
 * prefetchHandleProvider). Its other kinds no file makes.
 */
class s0_2(private val kind: Int, private val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            1 -> {
                val prefetchState = target as LazyLayoutPrefetchState
                prefetchState.prefetchHandleProvider?.onDisposed()
                prefetchState.prefetchHandleProvider = null
            }
            else -> throw IllegalArgumentException("s0_2: kind $kind is not written")
        }
    }
}
