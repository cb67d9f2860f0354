/*
 * Collects the actions of one group in call order: each addAction call wraps its arguments in a
 * DeviceActionItem and appends it to actions.
 */
package app.device.actions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class DeviceActionGroupBuilder(title: String) {
	val actions = ArrayList<DeviceActionItem>()
	
	fun addAction(title: String, description: String?, icon: ImageVector, containerColor: Color, contentColor: Color, onClick: () -> Unit) {
		actions.add(DeviceActionItem(
			title = title,
			description = description,
			icon = icon,
			containerColor = containerColor,
			contentColor = contentColor,
			onClick = onClick
		))
	}
}
