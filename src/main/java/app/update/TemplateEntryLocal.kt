package app.update

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Devices
import androidx.compose.material.icons.outlined.Devices

/**
 * The devices tab of the home shell (first of the three nav items). Its entry carries the
 * connected-device count badge (DeviceCardLambda, NavigationKt.renderTemplateItem). The route
 * "devices" is this app's choice: only "template" is fixed by the code.
 */
data object TemplateEntryLocal : VectorIcon("devices", "设备", Icons.Outlined.Devices, Icons.Filled.Devices)
