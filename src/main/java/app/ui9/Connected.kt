/*
 * Holds the name and address of a connected device as a DeviceConnectionState2 value.
 */
package app.ui9

data class Connected(val deviceName: String, val deviceAddress: String) : DeviceConnectionState2
