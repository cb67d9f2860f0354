package app.panel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.localizedString

/**
 * The panel in BadgedFilterContent variant 0's Surface (the compiled content lambda the Surface takes):
 * [enabled], the first two actions, the [state] and the third action, in the constructor's order.
 * GUESS from variant 1 (the picture screen's send button, enabled while sending is possible): the
 * state's line over a row of 取消 ([first]), 重置 ([second]) and 发送 ([third], only while [enabled]).
 */
class PanelContent(
    private val enabled: Boolean,
    private val first: () -> Unit,
    private val second: () -> Unit,
    private val state: PanelState,
    private val third: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
            val body: @Composable () -> Unit = {
                Column(modifier = Modifier.padding(16.dp)) {
                    if (state.message.isNotEmpty()) Text(localizedString(state.message))
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End)) {
                        TextButton(onClick = first) { Text(localizedString("取消")) } // GUESS
                        TextButton(onClick = second) { Text(localizedString("重置")) } // GUESS
                        Button(onClick = third, enabled = enabled) { Text(localizedString("发送")) } // GUESS
                    }
                }
            }
            ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
