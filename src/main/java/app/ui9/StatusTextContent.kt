/*
 * Draws one line of centered status text in the theme's bodyMedium style, in the given color at
 * 85% opacity, with 8dp of padding on each side. OtaStatusContent builds a new one for each status
 * value it animates.
 */
package app.ui9

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

internal class StatusTextContent(private val baseColor: Color) {
    @Composable
    fun Content(text: String) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = baseColor.copy(alpha = 0.85f),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
