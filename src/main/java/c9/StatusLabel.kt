package c9

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.i18n.StringResources

/**
 * The status chip's text of a connected or connecting device's row (DeviceInfoRowContent): 连接中
 * while [busy], else 已连接, in the row's colour ([state] holds it). GUESS: the words and style (no
 * file holds the body; [kind] is 0 at its one caller).
 */
class StatusLabel(
    @JvmField val busy: Boolean,
    @JvmField val state: State<*>,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Text(
                StringResources.localize(if (busy) "连接中" else "已连接"),
                Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                color = state.value as Color,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
