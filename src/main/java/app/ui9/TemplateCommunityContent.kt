@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.TemplateCommunityUiState

/**
 * ScreenComposablesKt.templateCommunityContent: the 社区 tab (app.ui9.ContentLambda2's page 0,
 * compiled-form call; app.grid.TemplateEditorContent kind 2 is its restart, with the same twelve
 * values): search, the tag and size chips (DeviceFilterRow), sort, and under pull to refresh the
 * community grid (RefreshBoxContentLambda, CommunityGridContent, CardContent: a tap on a card
 * downloads it). The roles of the six Function1 values follow the state's field order (tag, size
 * filter, sort, search), then like and download: a GUESS from TemplateCommunityUiState, the
 * compiled caller does not name them. [loggedIn] enables like. [bottomInset] is a Dp value.
 */
fun templateCommunityContent(
    state: TemplateCommunityUiState,
    loggedIn: Boolean,
    onRefresh: () -> Any?,
    onSelectTag: (Any?) -> Any?,
    onSelectSizeFilter: (Any?) -> Any?,
    onSort: (Any?) -> Any?,
    onSearch: (Any?) -> Any?,
    onLike: (Any?) -> Any?,
    onDownload: (Any?) -> Any?,
    bottomInset: Float,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    val restart = composer.startRestartGroup(-1915532416)
    val body: @Composable () -> Unit = {
        CommunityTab(state, loggedIn, onRefresh, onSelectTag, onSelectSizeFilter, onSort, onSearch, onLike, onDownload, bottomInset)
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
    @Suppress("UNCHECKED_CAST")
    restart.endRestartGroup()?.updateScope(
        app.grid.TemplateEditorContent(
            state, loggedIn, onRefresh, onSelectTag, onSelectSizeFilter, onSort, onSearch, onLike, onDownload, bottomInset, changed,
        ) as (Composer, Int) -> Unit,
    )
}

@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
private fun CommunityTab(
    state: TemplateCommunityUiState,
    loggedIn: Boolean,
    onRefresh: () -> Any?,
    onSelectTag: (Any?) -> Any?,
    onSelectSizeFilter: (Any?) -> Any?,
    onSort: (Any?) -> Any?,
    onSearch: (Any?) -> Any?,
    onLike: (Any?) -> Any?,
    onDownload: (Any?) -> Any?,
    bottomInset: Float,
) {
    Column(Modifier.fillMaxSize()) {
        OutlinedTextField(
            value = state.searchQuery,
            onValueChange = { onSearch(it) },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            placeholder = { Text("搜索模板") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        )
        // The tag and size chips: DeviceFilterRow kinds 0 and 1 (全部 / the tags; 全部 / the presets / 其他).
        ChipRow { DeviceFilterRow(state, { onSelectTag(it) }, 0).invoke(this, currentComposer, 0) }
        ChipRow { DeviceFilterRow(state, { onSelectSizeFilter(it) }, 1).invoke(this, currentComposer, 0) }
        // The sort chips: the first commit's ComposeLambda4 kind 7 (a chip per options.SortOptions
        // entry, the current order's selected, a tap hands its order to onSort).
        androidx.compose.foundation.layout.FlowRow(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            app.ui.ComposeLambda4(7, state.sort, onSort).invoke(this, currentComposer, 0)
        }
        state.tagsError?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 16.dp)) }
        PullToRefreshBox(
            isRefreshing = state.isCommunityLoading,
            onRefresh = { onRefresh() },
            modifier = Modifier.weight(1f).fillMaxWidth(),
        ) {
            // The grid (RefreshBoxContentLambda kind 0: a BoxWithConstraints around the staggered
            // grid of CommunityGridContent's cards); like only when signed in.
            RefreshBoxContentLambda(bottomInset, state, { item -> if (loggedIn) onLike(item) }, { item -> onDownload(item) }, 0)
                .invoke(this, currentComposer, 0)
            // A download in progress shows in CommunityContent's 下载模板 dialog (the cards take no taps meanwhile).
            if (state.visibleItems.isEmpty() && !state.isCommunityLoading) {
                // The empty state (app.navigation2.ContentLambda kind 2: 社区暂无模板, or
                // 未找到匹配的模板 while a query, tag or size narrows the list), as high as the box.
                BoxWithConstraints(Modifier.fillMaxSize()) {
                    app.navigation2.ContentLambda(maxHeight.value, 2, state).invoke(null, currentComposer, 0)
                }
            }
        }
    }
}

@Composable
private fun ChipRow(content: @Composable RowScope.() -> Unit) {
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) { content() }
}
