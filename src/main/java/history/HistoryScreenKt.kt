@file:JvmName("HistoryScreenKt")

package history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.localizedString

/**
 * The image-history button's content in the crop panel's 图片内容 card header (ToolbarItemLambda
 * kind 7 draws it inside a clickable transparent Surface, next to the HelpTooltip that explains
 * 图片列表). GUESS: the label 图片列表 comes from that tooltip; the history icon and the layout are
 * not in the first commit.
 */
@JvmField
val itemContent: ComposableLambda = composableLambdaInstance(-1053135412, false, @Composable {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Filled.History, contentDescription = null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary)
        Text(localizedString("图片列表"), style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
    }
})
