@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import android.graphics.BitmapFactory
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.feed.TemplateCommunityItem
import app.feed.TemplateCommunityUiState

/**
 * The 社区 grid's column count (RefreshBoxContentLambda kind 1, inside a BoxWithConstraints): as
 * many columns of at least 160 dp as the width holds with the grid's 10 dp spacing, and at least
 * one. GUESS: the code keeps only the call gridColumnsForWidth(maxWidth); the sizes are the card's.
 */
fun gridColumnsForWidth(maxWidth: Dp): StaggeredGridCells =
    StaggeredGridCells.Fixed(maxOf(1, ((maxWidth.value + 10f) / (160f + 10f)).toInt()))

/**
 * The 社区 grid's items (RefreshBoxContentLambda kind 1 builds it): a card per visible community
 * template (ColumnScope.CardContent: cover, tags, description, uploader, downloads and like),
 * at most [itemHeight] dp high. [onLike] gets the item from the card's like button, [onDownload]
 * from a tap on the card (while no other download runs; the running one shows a bar under the card).
 * GUESS: the roles of the two callbacks (TemplateFilterBar hands on its like and download) and
 * the card's frame.
 */
class CommunityGridContent(
    val state: TemplateCommunityUiState,
    val itemHeight: Float,
    val onLike: (Any?) -> Unit,
    val onDownload: (Any?) -> Unit,
) : (LazyStaggeredGridScope) -> Unit {
    override fun invoke(scope: LazyStaggeredGridScope) {
        scope.items(state.visibleItems, key = { it.communityId }) { item ->
            CommunityGridCard(item)
        }
    }

    @Composable
    private fun CommunityGridCard(item: TemplateCommunityItem) {
        val bytes = item.previewPngBytes
        val cover = remember(bytes) {
            bytes?.let { runCatching { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }.getOrNull() }
        }
        // The cover keeps the template's own proportions.
        val aspectRatio = if (item.size.height > 0) item.size.width.toFloat() / item.size.height else 1.5f
        val liked = rememberUpdatedState(item.isLiked)
        val downloading = state.activeDownload?.communityId == item.communityId
        Card(
            onClick = { onDownload(item) },
            enabled = state.activeDownload == null,
            modifier = Modifier.fillMaxWidth().heightIn(max = itemHeight.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
        ) {
            CardContent(aspectRatio, cover, item, { onLike(item) }, liked)
            if (downloading) LinearProgressIndicator(Modifier.fillMaxWidth())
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
