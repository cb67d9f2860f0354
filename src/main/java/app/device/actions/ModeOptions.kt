package app.device.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui3.ButtonContent

/**
 * The display-mode section's rows (app.ui.ScreenLambda kind 1: 时钟模式 / 日历模式 / 图片模式, rows
 * 0 / 1 / 2), called from compiled-form Java with an explicit composer.
 */
@Suppress("UNCHECKED_CAST")
object ModeOptions {
    /**
     * One mode row: [icon] and [label], the "下一个" button ([onNext], ModeClickLambda: one more row
     * code, the device's next sub-style; its label is ButtonContent variant 18), then one numbered
     * button per sub-style, [count] of them (3 for the clock and calendar rows, 1 for the picture
     * row, 0 without a controller); a click hands its index to [onSelect] (ModeSelectLambda:
     * controller.updateProgress(row, page, force)). [selectedRow] / [selectedPage] are the
     * controller's last sent row and sub-style (its progress and error flows); the matching button
     * is drawn filled with a bold number (IndexedTextButtonContent), the row's label in the primary
     * colour. [enabled] gates every button. GUESS: the layout (the first commit has only the call
     * and the button contents).
     */
    @JvmStatic
    fun optionRow(
        label: String,
        icon: ImageVector,
        count: Int,
        selectedRow: Int?,
        selectedPage: Int?,
        row: Int,
        enabled: Boolean,
        onSelect: Function1<Any?, Any?>,
        onNext: Function0<Any?>,
        composer: Composer,
        changed: Int,
    ) {
        val nextLabel = ButtonContent(18) as Function3<RowScope, Composer, Int, Unit>
        val body: @Composable () -> Unit = {
            val current = selectedRow == row
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp),
                        tint = if (current) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant)
                    Spacer(Modifier.width(12.dp))
                    Text(
                        label,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleSmall,
                        color = if (current) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                    )
                    TextButton(onClick = { onNext.invoke() }, enabled = enabled) {
                        nextLabel.invoke(this, currentComposer, 0)
                    }
                }
                if (count > 0) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        for (index in 0 until count) {
                            val picked = current && selectedPage == index
                            val content = IndexedTextButtonContent(index, picked)
                            if (picked) {
                                FilledTonalButton(onClick = { onSelect.invoke(index) }, enabled = enabled) {
                                    content.invoke(this, currentComposer, 0)
                                }
                            } else {
                                OutlinedButton(onClick = { onSelect.invoke(index) }, enabled = enabled) {
                                    content.invoke(this, currentComposer, 0)
                                }
                            }
                        }
                    }
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
