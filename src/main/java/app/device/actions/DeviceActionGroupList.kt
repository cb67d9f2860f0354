/*
 * Builds the list of action groups: addGroup runs its block on a fresh builder, then appends a
 * group holding that builder's actions.
 */
package app.device.actions

class DeviceActionGroupList {
	val groups = ArrayList<DeviceActionGroup>()
	
	fun addGroup(title: String, block: DeviceActionGroupBuilder.() -> Unit) {
		val groupBuilder = DeviceActionGroupBuilder(title)
		groupBuilder.block()
		groups.add(DeviceActionGroup(title, groupBuilder.actions))
	}
}
