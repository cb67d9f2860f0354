/*
 * Builds the canvas-size picker, which shows one filter chip per preset taken from ScreenSize, a
 * trailing custom chip, and a dialog for typing any size. sizePicker passes its current size and a
 * showCustom flag to CanvasSizeRowContent, which draws the chips. The custom chip sets that flag,
 * and while it is true the dialog is shown; a confirmed size goes to onSizeSelected and the flag
 * is cleared. The picker keeps no size of its own, so the caller must pass the chosen width and
 * height back in before the selection moves.
 */
package app.ui7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.firmware2.ScreenSize

object CanvasSizeOptions {
    /**
     * Built once, in ScreenSize.entries order, which is also the chip order.
     */
    val presets: List<CanvasSizeOption> = ScreenSize.entries.map { s -> CanvasSizeOption(s.label(), s.width, s.height) }

    @Composable
    fun sizeChip(label: String, selected: Boolean, onClick: () -> Unit) {
        // Only the selected chip gets a leading checkmark; the others get no icon.
        FilterChip(
            selected = selected,
            onClick = onClick,
            label = { Text(label) },
            leadingIcon = if (selected) {
                { Icon(Icons.Default.Check, contentDescription = null) }
            } else {
                null
            },
        )
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun sizePicker(
        width: Int,
        height: Int,
        onSizeSelected: (Int, Int) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val showCustom = remember { mutableStateOf(false) }
        // a size that matches no preset counts as custom
        val customSelected = remember(width, height) { presets.none { it.width == width && it.height == height } }

        FlowRow(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // content is a FlowRowScope extension, so it is reached with with() inside the FlowRow
            // lambda; a new instance is made on each recomposition.
            with(CanvasSizeRowContent(customSelected, width, height, onSizeSelected, showCustom)) {
                content()
            }
        }

        if (showCustom.value) {
            // Confirming calls onSizeSelected first and then closes the dialog; dismissing only
            // closes it and reports nothing.
            customSizeDialog(
                width = width,
                height = height,
                onDismiss = { showCustom.value = false },
                onConfirm = { customWidth, customHeight ->
                    onSizeSelected(customWidth, customHeight)
                    showCustom.value = false
                },
            )
        }
    }

    @Composable
    fun customSizeDialog(
        width: Int,
        height: Int,
        onDismiss: () -> Unit,
        onConfirm: (Int, Int) -> Unit,
    ) {
        // inputs start from the current size, never below 1
        var widthInput by remember(width) { mutableStateOf(width.coerceAtLeast(1).toString()) }
        var heightInput by remember(height) { mutableStateOf(height.coerceAtLeast(1).toString()) }
        // Text that does not parse, such as an empty field or "12a", yields null, which disables
        // OK.
        val parsedWidth = widthInput.toIntOrNull()
        val parsedHeight = heightInput.toIntOrNull()
        // Example: a width of "0" parses to 0 but fails the > 0 check, so OK stays disabled.
        val valid = parsedWidth != null && parsedWidth > 0 && parsedHeight != null && parsedHeight > 0
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = {
                TextButton(
                    onClick = {
                        if (parsedWidth != null && parsedHeight != null) {
                            // The button is enabled only when both values are positive, so this
                            // null check mainly allows the smart cast. The dialog does not close
                            // itself here; the caller closes it.
                            onConfirm(parsedWidth, parsedHeight)
                        }
                    },
                    enabled = valid,
                ) { Text("OK") }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
            title = { Text("自定义") },
            text = {
                Column {
                    OutlinedTextField(value = widthInput, onValueChange = { widthInput = it })
                    OutlinedTextField(value = heightInput, onValueChange = { heightInput = it })
                }
            },
        )
    }
}
