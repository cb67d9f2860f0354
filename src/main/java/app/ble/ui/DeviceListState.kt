package app.ble.ui

/**
 * What the scan sheet's device list shows (DeviceListPane picks it, ScanStateContent draws it by
 * ordinal, so the order is fixed): the three error panels with their fixes, any other scan
 * error, the spinner while scanning with nothing found, the empty-result hints, the list.
 */
enum class DeviceListState {
    ERROR_PERMISSION,
    ERROR_BLUETOOTH_DISABLED,
    ERROR_LOCATION_DISABLED,
    ERROR_OTHER,
    LOADING,
    EMPTY,
    CONTENT,
}
