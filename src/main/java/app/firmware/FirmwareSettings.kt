package app.firmware

/**
 * The home shell's last value (app/update/ResourceIconComposable.kt kind 0), which it hands only to
 * its page (SessionContentLambda kind 26, which does not read it). GUESS: the firmware store
 * Content keeps (HomeScreenContent's firmwareStorage); no file shows more of it.
 */
typealias FirmwareSettings = FirmwareStorage
