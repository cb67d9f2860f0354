@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.feed.TemplateCommunityItem
import app.feed.TemplateCommunityUiState

/**
 * The 社区 grid's columns (RefreshBoxContentLambda kind 1, inside a BoxWithConstraints): the first
 * commit's MinSizeSizer, as many columns of at least 160 dp as the grid's width holds with its
 * 10 dp spacing, and at least one. GUESS: the code keeps only the call gridColumnsForWidth(maxWidth);
 * the 160 dp is the card's.
 */
fun gridColumnsForWidth(maxWidth: Dp): StaggeredGridCells = app.grid.MinSizeSizer(160f)

/**
 * The 社区 grid's items (RefreshBoxContentLambda kind 1 builds it): a card per visible community
 * template (ItemListContent kind 3: app.community.TemplatePreview), keyed by its id. A tap on a
 * card hands the item to [onDownload] while no download runs; the like button hands it to
 * [onLike]. [itemHeight] is the most a card may take (GUESS: no card shows more of it).
 * GUESS: the roles of the two callbacks (templateCommunityContent hands on its like and download).
 */
class CommunityGridContent(
    val state: TemplateCommunityUiState,
    val itemHeight: Float,
    val onLike: (Any?) -> Unit,
    val onDownload: (Any?) -> Unit,
) : (LazyStaggeredGridScope) -> Unit {
    override fun invoke(scope: LazyStaggeredGridScope) {
        val items = state.visibleItems
        val canDownload = state.activeDownload == null
        scope.items(items.size, key = { items[it].communityId }) { index ->
            Box(Modifier.heightIn(max = itemHeight.dp)) {
                app.ui.ItemListContent(items, { item -> if (canDownload) onDownload(item) }, onLike)(this@items, index)
            }
        }
    }
}

/**
 * The community card's title line (CardContent's FlowRow): the name, then the tag and the size
 * as small labels. GUESS: the labels' look.
 */
@Composable
fun TemplateTags(item: TemplateCommunityItem) {
    Text(item.name, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
    if (item.tag.isNotBlank()) TagLabel(item.tag)
    TagLabel("${item.size.width}x${item.size.height}")
}

@Composable
private fun TagLabel(text: String) {
    Surface(shape = RoundedCornerShape(6.dp), color = MaterialTheme.colorScheme.secondaryContainer) {
        Text(
            text,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 1.dp),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/** The like button's heart (CardContent): filled and in the error colour while [likedState] holds true. */
@Composable
fun LikeIcon(item: TemplateCommunityItem, likedState: State<*>) {
    val liked = likedState.value == true
    Icon(
        if (liked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
        contentDescription = if (liked) "取消点赞" else "点赞",
        modifier = Modifier.size(18.dp),
        tint = if (liked) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/**
 * A 社区 filter chip (DeviceFilterRow's tag and size rows): [label] selected or not, [onClick] on a
 * tap. [modifierBits] are the caller's changed bits (6: a static label).
 */
fun FilterChip(label: String, selected: Boolean, onClick: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") modifierBits: Int) {
    val body: @Composable () -> Unit = {
        androidx.compose.material3.FilterChip(selected = selected, onClick = onClick, label = { Text(label) })
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}

/** A size chip's click (DeviceFilterRow kind 1, kind 3 here): hands [value], the chip's PresetSizeFilter, to [callback]. */
class ClickActionCallback(val kind: Int, val callback: (Any?) -> Unit, val value: Any?) : () -> Unit {
    override fun invoke() {
        callback(value)
    }
}
