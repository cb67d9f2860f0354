package app.ui

/**
 * What the batch screen shows over its device list (BleScreens.BleScanScreen): a batch's run page
 * (MultiModeContent kind 0: BleScreens.OtaExecutionPanel) or the firmware file picker (the
 * caller's launcher slot). SuspendDispatchLambda kind 1 keeps the last one in a state.
 * GUESS: the constants' names, after UnitValue's BaseOtaExecution / BaseFirmwarePicker, the
 * single-device screens of the same two jobs.
 */
enum class AppSession { OtaExecution, FirmwarePicker }
