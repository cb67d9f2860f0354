package compose

import androidx.compose.ui.Modifier

/**
 * Adapter for foundation's LazyItemScope.animateItem with every animation spec defaulted, for
 * Java callers: its $default bridge (LazyItemScope.DefaultImpls.animateItem$default) is synthetic,
 * so javac cannot call it.
 */
object LazyItemScope {
    @JvmStatic
    fun animateItem(scope: androidx.compose.foundation.lazy.LazyItemScope, modifier: Modifier): Modifier =
        with(scope) { modifier.animateItem() }
}
