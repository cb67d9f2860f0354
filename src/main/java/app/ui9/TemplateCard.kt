@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.TemplateMyProjectsUiState
import app.update.DispatchLambda

/**
 * 我的发布's list in compiled form (SliderLambda restarts it): pulled down it refreshes
 * ([onRefresh]); its items are DispatchLambda kind 14's (loading, 尚未发布任何模板, or a card per
 * published template whose action hands the item to [onItem]). [padding] is the list's content
 * padding in dp (GUESS: the float's role).
 */
fun TemplateCard(
    state: TemplateMyProjectsUiState,
    modifier: Modifier,
    padding: Float,
    onRefresh: () -> Any?,
    onItem: (Any?) -> Any?,
    composer: Composer,
    changed: Int,
) {
    val restart = composer.startRestartGroup(-1180334417)
    val body: @Composable () -> Unit = {
        PullToRefreshBox(state.isRefreshing, { onRefresh() }, modifier) {
            @Suppress("UNCHECKED_CAST")
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(padding.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = DispatchLambda(14, state, onItem) as LazyListScope.() -> Unit,
            )
        }
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
    @Suppress("UNCHECKED_CAST")
    restart.endRestartGroup()?.updateScope(SliderLambda(state, modifier, padding, onRefresh, onItem, changed) as (Composer, Int) -> Unit)
}
