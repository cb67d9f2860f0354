package app.ui9

/**
 * The device status label's state (ConnectionStatusContent draws each: the connected device's
 * name, 连接中..., 未连接设备): [Connected] (its own file) names the device, [Connecting] and
 * [Disconnected] carry nothing.
 */
sealed interface DeviceConnectionState2

/** A device is being connected. */
data object Connecting : DeviceConnectionState2

/** No device is connected. */
data object Disconnected : DeviceConnectionState2
