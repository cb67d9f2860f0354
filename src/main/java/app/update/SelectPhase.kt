package app.update

/**
 * Where a connected device is in its identification (BleDeviceInfo.selectPhase). The order is the
 * ordinals DeviceSetupContent shows: 0 "正在获取机型", 1 "选择固件类型" (manual choice), 2 the ready
 * content. Other files name the same enum DevicePhase / DevicePipelinePhase.
 */
enum class SelectPhase {
    /** Reading the firmware revision; DeviceFlowCollector classifies only devices in this phase. */
    FETCHING,

    /** The firmware named no known protocol: the user chooses the type. */
    SELECTING,

    /** The type is known; ConnectionCollector then creates the device's session model. */
    OPERATING,
}
