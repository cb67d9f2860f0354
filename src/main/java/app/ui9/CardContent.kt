/*
 * Draws one feed card for a TemplateCommunityItem: a cover area sized by the given aspect ratio,
 * then a padded block with tags, description, uploader, download count and a like button. The
 * cover shows the bitmap when one is given and a faint placeholder icon when it is null.
 * likedState is only handed to LikeIcon, and onClick is only wired to the button around that icon.
 */
package app.ui9

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.feed.TemplateCommunityItem

/**
 * The opt-in is needed for FlowRow below, and aspectRatio is the cover's width divided by its
 * height.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ColumnScope.CardContent(
    aspectRatio: Float,
    coverImageContent: ImageBitmap?,
    item: TemplateCommunityItem,
    onClick: () -> Unit,
    likedState: State<*>
) {
    // Values under 0.1, including zero and negatives, are raised to 0.1 because the aspectRatio
    // modifier rejects non-positive ratios; for example, 0.05 becomes 0.1, making a 200dp-wide
    // cover 2000dp tall, while 0.75 passes through unchanged.
    val safeWeight = if (aspectRatio < 0.1f) 0.1f else aspectRatio

    Column {
        // With matchHeightConstraintsFirst false, the width comes from fillMaxWidth and the height
        // is that width divided by the ratio, so 200dp at 0.75 gives about 267dp; the background
        // tints the whole area, including behind the placeholder icon.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(safeWeight, false)
                .background(MaterialTheme.colorScheme.surfaceContainerHigh, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            if (coverImageContent == null) {
                Icon(
                    imageVector = Icons.Filled.Image,
                    contentDescription = null,
                    modifier = Modifier.size(34.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.22f)
                )
            } else {
                // Crop scales the bitmap to cover the box and trims the overflow, so the card's
                // height is set by the ratio and not by the bitmap.
                Image(
                    bitmap = coverImageContent,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            // Tags wrap onto new lines when they run past the width, with 6dp gaps across and 4dp
            // between lines.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                TemplateTags(item)
            }
            // A blank description, including one of only whitespace, is replaced by the
            // placeholder text.
            Text(
                text = item.description.ifBlank { "暂无描述" },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = item.uploader,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                style = MaterialTheme.typography.labelSmall
            )

            // SpaceBetween puts the download count at the start and the like group at the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The download count.
                Text(
                    text = "${item.downloadCount}次下载",
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.55f),
                    style = MaterialTheme.typography.labelSmall
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This 28dp button is the only place onClick is used, and its icon comes from
                    // the item and likedState.
                    IconButton(onClick = onClick, modifier = Modifier.size(28.dp)) {
                        LikeIcon(item, likedState)
                    }
                    Text(
                        text = item.likeCount.toString(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}
