package app.community

import android.graphics.BitmapFactory
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import app.feed.TemplateCommunityItem
import app.feed.TemplateCommunityMyItem
import app.ui9.CardContent

/**
 * A community template's card in the 社区 grid (ItemListContent kind 3): the cover in the
 * template's proportions, then app.ui9's ColumnScope.CardContent (tags, description, uploader,
 * downloads, like); a tap runs [onClick] (the download), the like button [onLike].
 * GUESS: the card's frame and colour.
 */
@Composable
fun TemplatePreview(item: TemplateCommunityItem, modifier: Modifier, onClick: () -> Unit, onLike: () -> Unit) {
    val bytes = item.previewPngBytes
    val cover = remember(bytes) {
        bytes?.let { runCatching { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }.getOrNull() }
    }
    val aspectRatio = if (item.size.height > 0) item.size.width.toFloat() / item.size.height else 1.5f
    val liked = rememberUpdatedState(item.isLiked)
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
    ) {
        CardContent(aspectRatio, cover, item, onLike, liked)
    }
}

/**
 * A published template's card in 我的发布 (ItemListContent kind 2): the same card as
 * ScreenComposablesKt.MyItemCard, which the list draws; [onClick] withdraws it.
 */
@Composable
fun TemplateThumbnail(item: TemplateCommunityMyItem, deleting: Boolean, onClick: () -> Unit) {
    app.ui9.MyItemCard(item, deleting, onClick, currentComposer, 0)
}
