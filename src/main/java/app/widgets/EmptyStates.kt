package app.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The app's empty-state block: a large icon, a title, an explanation and one action button, in a
 * centred column. Caller: DeviceSetupContent mode 0 with no device (未连接设备, 请先连接一个或多个设备,
 * 连接设备 -> onConnect). The look follows the app's other empty state (the template list's
 * ComposeSlotLambda kind 19: a 90 dp icon in outlineVariant, the title in bodyLarge and the hint in
 * bodySmall, onSurfaceVariant, 8 dp apart); the button is what this caller adds.
 */
object EmptyStates {
    /** Compiled-form entry: the callers pass their composer and changed flags. */
    @JvmStatic
    fun EmptyState(
        icon: ImageVector,
        title: String,
        message: String,
        actionLabel: String,
        onAction: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = { EmptyStateContent(icon, title, message, actionLabel, onAction) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

@Composable
private fun EmptyStateContent(icon: ImageVector, title: String, message: String, actionLabel: String, onAction: () -> Unit) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(90.dp), tint = MaterialTheme.colorScheme.outlineVariant)
        Text(title, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
        Text(
            message,
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
        )
        Button(onClick = onAction) { Text(actionLabel) }
    }
}
