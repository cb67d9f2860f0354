package compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Adapter for foundation's rememberPagerState (androidx.compose.foundation.pager.PagerStateKt),
 * a @Composable that compiled-form Kotlin cannot call by its JVM name.
 */
@Suppress("UNCHECKED_CAST")
object PagerStateKt {
    /** rememberPagerState(initialPage, initialPageOffsetFraction, pageCount) with the caller's composer. */
    @JvmStatic
    fun rememberPagerState(initialPage: Int, initialPageOffsetFraction: Float, pageCount: () -> Int, composer: Composer): PagerState {
        val body: @Composable () -> PagerState = {
            androidx.compose.foundation.pager.rememberPagerState(initialPage, initialPageOffsetFraction, pageCount)
        }
        return ((body as Any) as (Composer, Int) -> PagerState).invoke(composer, 0)
    }
}
