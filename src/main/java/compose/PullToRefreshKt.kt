package compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Adapter for material3 PullToRefreshBox (androidx.compose.material3.pulltorefresh.PullToRefreshKt),
 * a @Composable that compiled-form Kotlin cannot call. The callers' form (app.ble.connection.c1.o_2.b)
 * passes isRefreshing, onRefresh, modifier, state, contentAlignment, indicator, a Boolean, a Float and
 * content, with no `default` argument (R8 folded the mask). A null state, alignment or indicator
 * takes the library default. The Boolean and Float have no parameter in the served library's
 * PullToRefreshBox and are not used.
 */
@OptIn(ExperimentalMaterial3Api::class)
object PullToRefreshKt {
    @JvmStatic
    fun PullToRefreshBox(
        isRefreshing: Boolean,
        onRefresh: () -> Unit,
        modifier: Modifier?,
        state: PullToRefreshState?,
        contentAlignment: Alignment?,
        indicator: Any?,
        flag: Boolean,
        value: Float,
        content: Any,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val boxContent = compose.asComposable<@Composable BoxScope.() -> Unit>(content)
        @Suppress("UNCHECKED_CAST")
        val boxIndicator = asComposable<(@Composable BoxScope.() -> Unit)?>(indicator)
        val body: @Composable () -> Unit = {
            val pullState = state ?: rememberPullToRefreshState()
            androidx.compose.material3.pulltorefresh.PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = onRefresh,
                modifier = modifier ?: Modifier,
                state = pullState,
                contentAlignment = contentAlignment ?: Alignment.TopStart,
                indicator = boxIndicator ?: {
                    PullToRefreshDefaults.Indicator(
                        modifier = Modifier.align(Alignment.TopCenter),
                        isRefreshing = isRefreshing,
                        state = pullState,
                    )
                },
                content = boxContent,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
