/*
 * Holds a titled group of device actions, kept in list order.
 */
package app.device.actions

data class DeviceActionGroup(val title: String, val items: List<DeviceActionItem>)
