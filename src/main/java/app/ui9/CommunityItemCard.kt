@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.i18n.localizedString
import template.TemplateProjectInfo

/**
 * ScreenComposablesKt.CommunityItemCard (app.editor.ScreenContentLambda kind 3 restarts it): a
 * project's card in the look of the community's cards (TemplatePreview: the cover in the
 * template's proportions on surfaceContainerLow): the cover from [info]'s preview, its name and
 * description, [currentUser] as its uploader while [show], then [items] as chips, each tap handing
 * its item to [onSelect] while [enabled]; a tap on the card runs [onAction]. GUESS: all of it (no
 * file holds its body or calls it; the flags of its restart mark [onAction] as a lambda without
 * captures), and the 上传者 line; no caller in the program makes that kind.
 */
fun CommunityItemCard(
    info: TemplateProjectInfo, items: List<*>, enabled: Boolean, currentUser: String, show: Boolean, onAction: Function0<*>,
    onSelect: Function1<*, *>, composer: Composer, changed: Int,
) {
    val restart = composer.startRestartGroup(-1385913163)
    @Suppress("UNCHECKED_CAST")
    val select = onSelect as Function1<Any?, Any?>
    val body: @Composable () -> Unit = {
        val bytes = info.previewPngBytes
        val cover = remember(bytes) {
            bytes?.let { runCatching { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }.getOrNull() }
        }
        val aspectRatio = if (info.canvasHeight > 0) info.canvasWidth.toFloat() / info.canvasHeight else 1.5f
        Card(
            onClick = { onAction.invoke() },
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
        ) {
            if (cover != null) {
                Image(cover, info.name, Modifier.fillMaxWidth().aspectRatio(aspectRatio), contentScale = ContentScale.Fit)
            }
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(info.name, style = MaterialTheme.typography.titleMedium)
                if (info.description.isNotEmpty()) {
                    Text(info.description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                if (show) {
                    Text(localizedString("上传者：%s", currentUser), style = MaterialTheme.typography.labelMedium) // GUESS
                }
                if (items.isNotEmpty()) {
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        items.forEach { item ->
                            FilterChip(
                                selected = false,
                                onClick = { select.invoke(item) },
                                label = { Text(item.toString()) },
                                enabled = enabled,
                            )
                        }
                    }
                }
            }
        }
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
    @Suppress("UNCHECKED_CAST")
    restart.endRestartGroup()?.updateScope(
        app.editor.ScreenContentLambda(info, items, enabled, currentUser, show, onAction, select, changed) as (Composer, Int) -> Unit,
    )
}
