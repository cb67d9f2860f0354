package app.update

/**
 * What EpdSessionManager.firmwareStates remembers per connected MAC: the firmware revision last
 * logged, so DeviceFlowCollector kind 3 logs a device's firmware once per connection.
 */
class DeviceInfoLogState {
    var firmware: String? = null
}
