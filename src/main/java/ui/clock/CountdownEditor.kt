package ui.clock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import app.ble.ui.FontConfigPanel
import app.events.CountdownConfig

/**
 * One countdown card's body on the PINGPING screen (compiled analogue: the QINGWU card,
 * app/settings/ui/ScaffoldContent.java): the font config panel over the config, its error and
 * failure texts (EpdViewModel keeps them as Any?: a String or null) and the rendered preview (maxChars characters: 8 small, 4 large), then the upload
 * button, enabled while the editors are and the config differs from the applied one.
 */
@Composable
fun CountdownEditor(
    config: CountdownConfig,
    error: Any?,
    failure: Any?,
    enabled: Boolean,
    changed: Boolean,
    onConfigChange: (CountdownConfig) -> Unit,
    onApply: () -> Unit,
    preview: ImageBitmap?,
    maxChars: Int,
    buttonContent: @Composable RowScope.() -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        FontConfigPanel(config, onConfigChange, error as String?, failure as String?, preview, enabled, maxChars)
        Button(onClick = onApply, modifier = Modifier.fillMaxWidth(), enabled = enabled && changed, content = buttonContent)
    }
}
