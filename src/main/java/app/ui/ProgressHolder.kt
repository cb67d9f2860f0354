package app.ui

import androidx.compose.runtime.MutableFloatState

/**
 * A holder of a progress value that app.firmware.StateCollector kind 7 sets from each value it
 * collects (`progress.floatValue = value`).
 */
interface ProgressHolder {
    val progress: MutableFloatState
}
