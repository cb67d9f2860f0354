/*
 * Appends five actions to a DeviceActionGroupBuilder in a fixed order. Each pairs a title and
 * subtitle field with an icon and a background and content color from the Material color scheme.
 * The first four pass the same ProvisionController to DeviceActionLambda with codes 12 through 15,
 * while the fifth passes the enabled state to ToggleStateAction with 20. Calling it twice on one
 * group adds the five rows again.
 */
package app.settings.ui

import app.activation.ProvisionController
import app.device.actions.DeviceActionGroupBuilder
import app.device.actions.DeviceActionLambda
import app.device.actions.ToggleStateAction
import androidx.compose.runtime.MutableState
import androidx.compose.material3.ColorScheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BlurOn
import androidx.compose.material.icons.filled.Brightness6
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.ScreenRotation

/**
 * Adds the five settings rows to a device action group.
 */
@Suppress("UNCHECKED_CAST")
class SettingsRowsBuilder(
    val title: String,
    val subtitle: String,
    val colors: ColorScheme,
    val secondaryTitle: String,
    val secondarySubtitle: String,
    val thirdTitle: String,
    val thirdSubtitle: String,
    val fourthTitle: String,
    val fourthSubtitle: String,
    val fifthTitle: String,
    val fifthSubtitle: String,
    val onClick: ProvisionController,
    val enabled: MutableState<*>,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any argument other than a DeviceActionGroupBuilder fails this cast with a
        // ClassCastException before any row is added.
        val group = p1 as DeviceActionGroupBuilder
        val colorScheme = colors
        val controller = onClick
        group.addAction(
            title,
            subtitle,
            Icons.Filled.Brightness6,
            colorScheme.tertiary,
            colorScheme.onTertiary,
            DeviceActionLambda(controller, 12),
        )
        // The first two rows share the Brightness6 icon and tertiary colors and differ only in
        // their text and action code.
        group.addAction(
            secondaryTitle,
            secondarySubtitle,
            Icons.Filled.Brightness6,
            colorScheme.tertiary,
            colorScheme.onTertiary,
            DeviceActionLambda(controller, 13),
        )
        group.addAction(
            thirdTitle,
            thirdSubtitle,
            Icons.Filled.ScreenRotation,
            colorScheme.tertiary,
            colorScheme.onTertiary,
            DeviceActionLambda(controller, 14),
        )
        group.addAction(
            fourthTitle,
            fourthSubtitle,
            Icons.Filled.Refresh,
            colorScheme.surfaceVariant,
            colorScheme.onSurfaceVariant,
            DeviceActionLambda(controller, 15),
        )
        // The unchecked casts widen enabled to MutableState<Any?> and present the action as a
        // plain () -> Unit for addAction.
        group.addAction(
            fifthTitle,
            fifthSubtitle,
            Icons.Filled.BlurOn,
            colorScheme.secondary,
            colorScheme.onSecondary,
            ToggleStateAction(enabled as MutableState<Any?>, 20) as () -> Unit,
        )
    }
}
