package app.header

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui9.ConnectionStatusContent
import app.ui9.DeviceScreenHeaderState

/**
 * The device screen top bar's status pill (DeviceTopBar, the anchor of its tooltip): a clickable
 * rounded surface in the animated container colour (tertiary container with an active device,
 * secondary container while connecting, error container otherwise) holding the first commit's
 * status label, ConnectionStatusContent (icon and the device's name, 连接中... or 未连接设备, in
 * the matching on-container colour), animated between the header's DeviceConnectionState2
 * states. A click runs onNavigate. changedFlags is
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
    val density = LocalDensity.current
    Surface(onClick = onNavigate, shape = RoundedCornerShape(50), color = containerColor, contentColor = contentColor) {
        AnimatedContent(
            targetState = header.connectionState,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
            label = "DeviceStatusLabel",
        ) { state ->
            ConnectionStatusContent(contentColor.value.toLong(), density).invoke(this, state, currentComposer, 0)
        }
    }
}
