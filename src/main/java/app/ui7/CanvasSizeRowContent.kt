/*
 * Draws the inside of the canvas-size FlowRow: a full-width heading, one chip per preset, then a
 * custom chip. It reads the current width, height and customSelected as sizePicker passes them. A
 * preset click is reported through onSizeSelected, and the custom chip opens the dialog by setting
 * the shared state flag to true.
 */
package app.ui7

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.font.FontWeight

class CanvasSizeRowContent(
    private val customSelected: Boolean,
    private val width: Int,
    private val height: Int,
    private val onSizeSelected: (Int, Int) -> Unit,
    private val state: MutableState<Boolean>,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun FlowRowScope.content() {
        val theme = MaterialTheme
        Text(
            text = "画布尺寸",
            modifier = Modifier.fillMaxWidth(),
            color = theme.colorScheme.onSurfaceVariant,
            style = theme.typography.labelLarge.copy(fontWeight = FontWeight.Medium),
        )
        CanvasSizeOptions.presets.forEach { preset ->
            val selected = preset.width == width && preset.height == height
            CanvasSizeOptions.sizeChip(
                label = preset.label,
                selected = selected,
                onClick = { onSizeSelected(preset.width, preset.height) },
            )
        }
        // Example: 800 by 600 with no matching preset gives the label 自定义(800x600); when a preset
        // matches, the label has no size.
        val customLabel = if (customSelected) "自定义($width" + "x$height)" else "自定义"
        CanvasSizeOptions.sizeChip(
            label = customLabel,
            selected = customSelected,
            onClick = { state.value = true },
        )
    }
}
