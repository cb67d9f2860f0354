package app.header

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.i18n.StringResources
import app.ui9.DeviceScreenHeaderState

/**
 * The device screen top bar's status pill (DeviceTopBar, the anchor of its tooltip): a clickable
 * rounded surface in the animated container colour (tertiary container with an active device,
 * secondary container while connecting, error container otherwise) whose text, in the matching
 * on-container colour, names the active device, or says 连接中... / 未连接设备 (the labels
 * ConnectionStatusContent gives the same three states). A click runs onNavigate. changedFlags is
 * the enclosing composable's changed mask that the compiled code passes along; it carries no
 * meaning of its own here. Shape and padding are a GUESS.
 */
class DeviceHeaderSurface(
    @JvmField val onNavigate: () -> Unit,
    @JvmField val changedFlags: Int,
    @JvmField val containerColor: State<Color>,
    @JvmField val header: DeviceScreenHeaderState,
    @JvmField val contentColor: Long,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { HeaderPill(onNavigate, containerColor.value, Color(contentColor.toULong()), header) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}

@Composable
private fun HeaderPill(onNavigate: () -> Unit, containerColor: Color, contentColor: Color, header: DeviceScreenHeaderState) {
    val label = header.activeDeviceName
        ?: if (header.isAnyDeviceConnecting) StringResources.localize("连接中...") else StringResources.localize("未连接设备")
    Surface(onClick = onNavigate, shape = RoundedCornerShape(50), color = containerColor, contentColor = contentColor) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
