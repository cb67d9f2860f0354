package app.ui9

/**
 * What the device screen's top bar (DeviceTopBar) shows about the connections: the name of the
 * active device, null while none is active, and whether any device is still connecting. The bar
 * colours itself by it: tertiary container for an active device, secondary container while
 * connecting, error container otherwise.
 */
data class DeviceScreenHeaderState(
    val activeDeviceName: String?,
    val isAnyDeviceConnecting: Boolean,
    val activeDeviceAddress: String? = null,
) {
    /** The same as the status label's state (ConnectionStatusContent). */
    val connectionState: DeviceConnectionState2
        get() = when {
            activeDeviceName != null -> Connected(activeDeviceName, activeDeviceAddress.orEmpty())
            isAnyDeviceConnecting -> Connecting
            else -> Disconnected
        }
}
