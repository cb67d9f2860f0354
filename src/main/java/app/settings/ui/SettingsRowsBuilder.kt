package app.settings.ui

import app.activation.ProvisionController
import app.device.actions.DeviceActionGroupBuilder
import app.device.actions.DeviceActionLambda
import app.device.actions.ToggleStateAction
import e1.j1_2
import app.ble.connection.m1_2

/**
 * Adds the five settings rows to a device action group.
 */
class SettingsRowsBuilder(
    val title: String,
    val subtitle: String,
    val colors: m1_2,
    val secondaryTitle: String,
    val secondarySubtitle: String,
    val thirdTitle: String,
    val thirdSubtitle: String,
    val fourthTitle: String,
    val fourthSubtitle: String,
    val fifthTitle: String,
    val fifthSubtitle: String,
    val onClick: ProvisionController,
    val enabled: j1_2<*>,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val group = p1 as DeviceActionGroupBuilder
        val colorScheme = colors
        val controller = onClick
        // Rows are added in a fixed order. The first three share colors j and k, and the
        // controller actions use ids 12 to 15 in sequence.
        group.addAction(
            title,
            subtitle,
            u3.a_2.f(),
            colorScheme.j,
            colorScheme.k,
            DeviceActionLambda(controller, 12),
        )
        group.addAction(
            secondaryTitle,
            secondarySubtitle,
            u3.a_2.f(),
            colorScheme.j,
            colorScheme.k,
            DeviceActionLambda(controller, 13),
        )
        group.addAction(
            thirdTitle,
            thirdSubtitle,
            u3.a_2.l(),
            colorScheme.j,
            colorScheme.k,
            DeviceActionLambda(controller, 14),
        )
        group.addAction(
            fourthTitle,
            fourthSubtitle,
            u0.a_2.o(),
            colorScheme.r,
            colorScheme.s,
            DeviceActionLambda(controller, 15),
        )
        // The fifth row toggles the enabled state through ToggleStateAction rather than calling
        // the controller.
        group.addAction(
            fifthTitle,
            fifthSubtitle,
            u2.b_2.c(),
            colorScheme.f,
            colorScheme.g,
            ToggleStateAction(enabled, 20),
        )
    }
}
