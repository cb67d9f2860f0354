/*
 * Draws one text string in a presentation chosen by the integer kind: a plain Text, a one-line
 * pill-shaped bubble, or a Material 3 plain tooltip. Content takes its scope as Any and casts it
 * to TooltipScope only in the tooltip branches, so a TooltipScope is required whenever kind is not
 * 0 or 1.
 */
package app.ble.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Text slot content; kind selects button label, toast bubble or tooltip.
class DeviceSlotContent(val text: String, val kind: Int) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(scope: Any) {
        when (kind) {
            0 -> Text(text)
            1 -> {
                val colors = MaterialTheme.colorScheme
                // RoundedCornerShape(50) rounds each corner by half the size, giving a pill. The
                // 0.88 alpha lets what lies behind show faintly, and maxLines = 1 keeps the bubble
                // on one line.
                Box(
                    modifier = Modifier
                        .background(colors.surfaceContainerHighest.copy(alpha = 0.88f), RoundedCornerShape(50))
                        .padding(10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = text,
                        color = colors.onSurfaceVariant,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            2 -> with(scope as TooltipScope) { PlainTooltip { Text(text) } }
            3 -> with(scope as TooltipScope) { PlainTooltip { Text(text) } }
            // Kind 4 is the only tooltip with a fixed 300dp width. Kinds 2, 3, 5, 6 and every
            // other value draw a default-width tooltip, and a non-TooltipScope scope throws
            // ClassCastException at the cast.
            4 -> with(scope as TooltipScope) {
                PlainTooltip(modifier = Modifier.width(300.dp)) { Text(text) }
            }
            5 -> with(scope as TooltipScope) { PlainTooltip { Text(text) } }
            6 -> with(scope as TooltipScope) { PlainTooltip { Text(text) } }
            else -> with(scope as TooltipScope) { PlainTooltip { Text(text) } }
        }
    }
}
