package compose

import androidx.compose.ui.Modifier

/**
 * Adapter for foundation's LazyStaggeredGridItemScope.animateItem with every animation spec
 * defaulted, for Java callers: its $default bridge
 * (LazyStaggeredGridItemScope.DefaultImpls.animateItem$default) is synthetic, so javac cannot call it.
 */
object LazyStaggeredGridItemScope {
    @JvmStatic
    fun animateItem(scope: androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope, modifier: Modifier): Modifier =
        with(scope) { modifier.animateItem() }
}
