/*
 * Draws the device status label: an icon or progress indicator chosen by connection state, a 4 dp
 * gap, then one line of text, all tinted by colorState. The class wraps this composable as a
 * four-argument function that takes the AnimatedContent scope, the target state, the Composer and
 * a changed mask. This lets it serve as AnimatedContent content.
 */
package app.editor

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularWavyProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui9.DeviceConnectionState2
import app.ui9.Connected
import app.ui9.Connecting
import app.ui9.Disconnected
import app.ble.ui.m
import u0.c
import u2.m
import app.i18n.StringResources

// Content of the device status AnimatedContent: indicator followed by a status label.
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
private fun AnimatedContentScope.StyleStatusContent(
    state: DeviceConnectionState2,
    deviceName: String?,
    deviceAddress: String?,
    colorState: State<Color>
) {
    // The row centers the leading element and the text vertically, so the 14 dp indicator and the
    // 16 dp icons line up with the label.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Density is read because Stroke takes pixels; 2 dp becomes 2 px at density 1 and 6 px at
        // density 3.
        val density = LocalDensity.current

        when (state) {
            is Connected -> Icon(
                imageVector = u0.a_2.c(),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = colorState.value
            )
            is Connecting -> CircularWavyProgressIndicator(
                modifier = Modifier.size(14.dp),
                color = colorState.value,
                stroke = Stroke(width = with(density) { 2.dp.toPx() })
            )
            is Disconnected -> Icon(
                imageVector = u2.b_2.m(),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = colorState.value
            )
        }

        Spacer(Modifier.width(4.dp))

        // Connected shows the device name carried by the state, not the deviceName parameter; the
        // parameters only choose between the two Disconnected texts.
        val statusText = when (state) {
            is Connected -> state.deviceName
            is Connecting -> StringResources.format("连接中...")
            is Disconnected -> {
                // Both deviceName and deviceAddress must be non-null for the first text; if either
                // is null, the not-connected text is shown.
                if (deviceName != null && deviceAddress != null) {
                    StringResources.format("当前未选择设备类型")
                } else {
                    StringResources.format("未连接设备")
                }
            }
        }

        // A single line with Ellipsis truncates a long device name instead of wrapping it.
        Text(
            text = statusText,
            color = colorState.value,
            fontWeight = k3.y_2.i,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = y0.g6.a.current.b.m
        )
    }
}

/**
 * The class form app/grid/TemplateEditorContent.java kind 1 hands to the device label's
 * AnimatedContent (label "TemplateEditorDeviceLabel") with the label's texts and tint: the content
 * above for each target state (Connected, or app.screens.Busy / Idle, R8's names for Connecting /
 * Disconnected).
 */
class StyleStatusContent(
    private val deviceName: String?,
    private val deviceAddress: String?,
    private val colorState: State<Color>,
) : Function4<AnimatedContentScope, Any?, androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * state arrives untyped and is cast, so a value that is not a DeviceConnectionState2 throws
     * ClassCastException.
     */
    override fun invoke(scope: AnimatedContentScope, state: Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            scope.StyleStatusContent(state as DeviceConnectionState2, deviceName, deviceAddress, colorState)
        }
        // The composable body is run directly on the caller's composer, with 1 passed as its
        // changed flags rather than the incoming changed value.
        @Suppress("UNCHECKED_CAST")
        ((body as Any) as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 1)
    }
}
