package app.device.actions

import androidx.compose.ui.graphics.Color
import i2.f_2

/**
 * A null description is allowed. onClick takes no arguments and returns nothing.
 */
data class DeviceActionItem(
	val title: String,
	val description: String?,
	val icon: f_2,
	val containerColor: Color,
	val contentColor: Color,
	val onClick: () -> Unit,
)
