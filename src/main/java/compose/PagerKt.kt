package compose

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Adapter for foundation HorizontalPager (androidx.compose.foundation.pager.PagerKt), a
 * @Composable compiled-form code cannot call. The callers' form (a.a_2.b) passes state, modifier,
 * eight values R8 left as null / 0 (the library defaults: contentPadding, pageSize,
 * beyondViewportPageCount, pageSpacing, verticalAlignment, flingBehavior, key,
 * pageNestedScrollConnection) and pageContent (Function4<PagerScope, Int, Composer, Int, Unit>);
 * only state, modifier and pageContent are read.
 */
object PagerKt {
    @JvmStatic
    fun HorizontalPager(
        state: PagerState,
        modifier: Modifier?,
        contentPadding: Any?,
        pageSize: Any?,
        pageSpacing: Float,
        verticalAlignment: Any?,
        flingBehavior: Any?,
        key: Any?,
        pageNestedScrollConnection: Any?,
        snapPosition: Any?,
        pageContent: Any,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val content = compose.asComposable<@Composable PagerScope.(Int) -> Unit>(pageContent)
        val body: @Composable () -> Unit = {
            HorizontalPager(state = state, modifier = modifier ?: Modifier, pageContent = content)
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
