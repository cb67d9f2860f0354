@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.ble.ui.ButtonContent
import app.feed.TemplateCommunityMyItem

/**
 * A card of 我的发布 in compiled form (its restart is ComposableBlockLambda's default kind): the
 * published template's preview, name, description, tag, size and review status, and 撤下发布
 * ([onWithdraw]), disabled while [deleting].
 */
fun MyItemCard(item: TemplateCommunityMyItem, deleting: Boolean, onWithdraw: () -> Any?, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { MyItemCardContent(item, deleting, onWithdraw) }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}

/** The review status as shown; "pending" is what the stand-in sets, the other values a GUESS. */
private fun statusLabel(status: String): String = when (status) {
    "pending" -> "审核中"
    "approved", "published" -> "已发布"
    "rejected" -> "未通过"
    else -> status
}

@Composable
private fun MyItemCardContent(item: TemplateCommunityMyItem, deleting: Boolean, onWithdraw: () -> Any?) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            val bytes = item.previewPngBytes
            val preview = remember(bytes) {
                bytes?.let { runCatching { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }.getOrNull() }
            }
            if (preview != null) {
                Image(preview, contentDescription = item.name, modifier = Modifier.size(72.dp))
                Spacer(Modifier.width(12.dp))
            }
            Column(Modifier.weight(1f)) {
                Text(item.name, style = MaterialTheme.typography.titleMedium)
                if (item.description.isNotBlank()) Text(item.description, style = MaterialTheme.typography.bodySmall)
                Text(
                    listOf(item.tag, "${item.size.width}x${item.size.height}", statusLabel(item.status))
                        .filter { it.isNotBlank() }.joinToString(" · "),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                if (item.rejectReason.isNotBlank()) {
                    Text(item.rejectReason, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
                }
            }
            // ButtonContent variant 2: a spinner and 操作中… while it runs, else 撤下发布.
            OutlinedButton(onClick = { onWithdraw() }, enabled = !deleting) { ButtonContent(2, deleting).invoke(this, currentComposer, 0) }
        }
    }
}
