package app.update

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.Settings

/**
 * The settings tab of the home shell (last of the three nav items). Its entry carries a dot badge
 * while an app update is ready (DeviceCardLambda, NavigationKt.renderTemplateItem). The route
 * "settings" is this app's choice: only "template" is fixed by the code.
 */
data object TemplateEntryDraft : VectorIcon("settings", "设置", Icons.Outlined.Settings, Icons.Filled.Settings)
