@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import android.graphics.BitmapFactory
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import app.feed.TemplateCommunityMyItem

/**
 * A card of 我的发布 in compiled form (its restart is ComposableBlockLambda's default kind): the
 * published template's preview, name, description, tag, size and review status, and 撤下发布
 * ([onWithdraw]), disabled while [deleting].
 */
fun MyItemCard(item: TemplateCommunityMyItem, deleting: Boolean, onWithdraw: () -> Any?, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(1336187548)
    val body: @Composable () -> Unit = { MyItemCardContent(item, deleting, onWithdraw) }
    ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
    // Its restart: the first commit's ComposableBlockLambda default kind (mode 6).
    @Suppress("UNCHECKED_CAST")
    restart.endRestartGroup()?.updateScope(app.ui.ComposableBlockLambda(item, deleting, onWithdraw, changed, 6) as (Composer, Int) -> Unit)
}

/** The review status as shown; "pending" is what the stand-in sets, the other values a GUESS. */
internal fun myItemStatusLabel(status: String): String = when (status) {
    "pending" -> "审核中"
    "approved", "published" -> "已发布"
    "rejected" -> "未通过"
    else -> status
}

@Composable
private fun MyItemCardContent(item: TemplateCommunityMyItem, deleting: Boolean, onWithdraw: () -> Any?) {
    val bytes = item.previewPngBytes
    val preview = remember(bytes) {
        bytes?.let { runCatching { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }.getOrNull() }
    }
    // The card's body is the first commit's CardContent kind 1 (preview, name with tag, size and
    // status, description, the refusal's reason, 撤下发布); its button sets [withdraw], which hands
    // the item on.
    val withdraw = remember { mutableStateOf(false) }
    LaunchedEffect(withdraw.value) {
        if (withdraw.value) {
            withdraw.value = false
            onWithdraw()
        }
    }
    Card(Modifier.fillMaxWidth()) {
        app.ui3.CardContent(preview, item, deleting, withdraw).invoke(this, currentComposer, 0)
    }
}
