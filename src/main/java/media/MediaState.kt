package media

/**
 * The state app/ui/ComposeLambda4.kt kind 17 hands to MediaScreen (and to the optional action
 * factory). GUESS: the firmware list's FirmwareManager, MediaScreen being app.ui.FirmwareScreen
 * (FileListKt): the one compiled-form screen of package app.ui that takes a state, onBack and an
 * optional action, with onBack in the slot kind 17's changed bits fill.
 */
typealias MediaState = app.firmware.FirmwareManager
