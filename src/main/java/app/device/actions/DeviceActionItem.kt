/*
 * Describes one action entry: its title, optional description, icon, two colours and click
 * handler.
 */
package app.device.actions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class DeviceActionItem(
	val title: String,
	val description: String?,
	val icon: ImageVector,
	val containerColor: Color,
	val contentColor: Color,
	val onClick: () -> Unit,
)
