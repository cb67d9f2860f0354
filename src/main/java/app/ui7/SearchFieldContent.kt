/*
 * Provides two composable pieces driven by one query string and an optional hint. innerField
 * decorates a text field, and card draws a row with a circular avatar and a column of text.
 * innerField shows a placeholder under the field's own content while the query is empty. card uses
 * the query as the title, or a fallback string from StringResources. Below the title it shows a
 * fixed status line and then the hint.
 */
package app.ui7

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.StringResources

class SearchFieldContent(
    private val query: String,
    private val hint: String?,
    private val mode: Int,
) {
    @Composable
    fun innerField(innerTextField: @Composable () -> Unit) {
        Box(modifier = Modifier) {
            // The placeholder appears only when the query is exactly empty; a query of spaces
            // hides it.
            if (query.isEmpty()) {
                // A null hint falls back to the StringResources string.
                val resolved = hint ?: StringResources.localized("搜索设备名称")
                val theme = MaterialTheme
                Text(text = resolved, color = theme.colorScheme.onSurfaceVariant, style = theme.typography.bodyLarge)
            }
            // It is drawn after the placeholder, so the text field sits on top of it in the Box.
            innerTextField()
        }
    }

    @Composable
    fun ColumnScope.card() {
        Row(
            modifier = Modifier.padding(20.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.size(56.dp).clip(CircleShape).background(MaterialTheme.colorScheme.secondary),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Filled.Person,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = MaterialTheme.colorScheme.onSecondary,
                )
            }
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Unlike innerField, this check uses isNotBlank, so a query of only spaces shows
                // the fallback title.
                val shown = if (query.isNotBlank()) query else StringResources.localized("已登录")
                Text(text = shown, color = MaterialTheme.colorScheme.onSecondaryContainer, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                Text(
                    text = StringResources.localized("账户信息同步失败"),
                    color = MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.82f),
                    style = MaterialTheme.typography.bodyLarge,
                )
                // A null hint becomes an empty string, so this line is kept rather than removed.
                Text(text = hint.orEmpty(), color = MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.68f), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
