@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.feed.PresetSizeFilter
import app.feed.SizeFilter
import app.feed.SizeFilterAll
import app.feed.SortOrder
import app.feed.TAG_FORMAT
import app.feed.TagExclusionFilter
import app.feed.TemplateCommunityItem
import app.feed.TemplateCommunityUiState

/**
 * The 社区 tab (app.ui9.ContentLambda2's page 0, compiled-form call): search, tag chips, size
 * chips (全部 / presets / 其他), sort, pull to refresh, and the community cards with like and
 * "下载模板". The roles of the six Function1 values follow the state's field order (tag, size
 * filter, sort, search), then like and download: a GUESS from TemplateCommunityUiState, the
 * compiled caller does not name them. [loggedIn] enables like. [bottomInset] is a Dp value.
 */
fun TemplateFilterBar(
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
    val body: @Composable () -> Unit = {
        CommunityTab(state, loggedIn, onRefresh, onSelectTag, onSelectSizeFilter, onSort, onSearch, onLike, onDownload, bottomInset)
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}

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
        ChipRow {
            FilterChip(selected = state.selectedTag == null, onClick = { onSelectTag(null) }, label = { Text("全部") })
            for (tag in state.tags) {
                FilterChip(selected = state.selectedTag == tag, onClick = { onSelectTag(tag) }, label = { Text(tag) })
            }
        }
        ChipRow {
            SizeChip("全部", SizeFilterAll, state.selectedSizeFilter, onSelectSizeFilter)
            for (preset in TAG_FORMAT) SizeChip(preset.label, PresetSizeFilter(preset), state.selectedSizeFilter, onSelectSizeFilter)
            SizeChip("其他", TagExclusionFilter, state.selectedSizeFilter, onSelectSizeFilter)
        }
        ChipRow {
            FilterChip(selected = state.sort == SortOrder.LATEST, onClick = { onSort(SortOrder.LATEST) }, label = { Text("最新") })
            FilterChip(
                selected = state.sort != SortOrder.LATEST,
                // A second tap on the name chip turns the order around.
                onClick = { onSort(if (state.sort == SortOrder.NAME_ASC) SortOrder.NAME_DESC else SortOrder.NAME_ASC) },
                label = { Text(if (state.sort == SortOrder.NAME_DESC) "名称 ↓" else "名称 ↑") },
            )
        }
        state.tagsError?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 16.dp)) }
        PullToRefreshBox(
            isRefreshing = state.isCommunityLoading,
            onRefresh = { onRefresh() },
            modifier = Modifier.weight(1f).fillMaxWidth(),
        ) {
            val items = state.visibleItems
            if (items.isEmpty() && !state.isCommunityLoading) {
                // The community-empty text shows only when no query, tag or size filter narrows
                // the list (navigation2.ContentLambda's rule).
                val unfiltered = state.searchQuery.isBlank() && state.selectedTag == null && state.selectedSizeFilter == SizeFilterAll
                Text(
                    if (unfiltered) "社区暂无模板" else "未找到匹配的模板",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.align(Alignment.Center),
                )
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 8.dp, bottom = (16f + bottomInset).dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                items(items, key = { it.communityId }) { item ->
                    val downloading = state.activeDownload?.communityId == item.communityId
                    CommunityCard(item, loggedIn, downloading, state.activeDownload == null, onLike, onDownload)
                }
            }
        }
    }
}

@Composable
private fun ChipRow(content: @Composable () -> Unit) {
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) { content() }
}

@Composable
private fun SizeChip(label: String, filter: SizeFilter, selected: SizeFilter, onSelect: (Any?) -> Any?) {
    FilterChip(selected = selected == filter, onClick = { onSelect(filter) }, label = { Text(label) })
}

@Composable
private fun CommunityCard(
    item: TemplateCommunityItem,
    loggedIn: Boolean,
    downloading: Boolean,
    canDownload: Boolean,
    onLike: (Any?) -> Any?,
    onDownload: (Any?) -> Any?,
) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            val bytes = item.previewPngBytes
            val preview = remember(bytes) {
                bytes?.let { runCatching { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }.getOrNull() }
            }
            Box(Modifier.size(72.dp), contentAlignment = Alignment.Center) {
                if (preview != null) Image(preview, contentDescription = item.name, modifier = Modifier.fillMaxSize())
            }
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(item.name, style = MaterialTheme.typography.titleMedium)
                if (item.description.isNotBlank()) Text(item.description, style = MaterialTheme.typography.bodySmall)
                Text(
                    listOf(item.tag, "${item.size.width}x${item.size.height}", item.uploader, "下载 ${item.downloadCount}")
                        .filter { it.isNotBlank() }.joinToString(" · "),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = { onLike(item) }, enabled = loggedIn) {
                        Icon(
                            if (item.isLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                            contentDescription = if (item.isLiked) "取消点赞" else "点赞",
                            tint = if (item.isLiked) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                    Text("${item.likeCount}")
                }
                Button(onClick = { onDownload(item) }, enabled = canDownload) {
                    if (downloading) {
                        CircularProgressIndicator(modifier = Modifier.size(14.dp), strokeWidth = 2.dp)
                        Spacer(Modifier.width(6.dp))
                    }
                    Text("下载模板")
                }
            }
        }
    }
}
