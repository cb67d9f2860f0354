package app.ui.compose

import androidx.compose.runtime.State

/**
 * What a batch screen's buttons read from the screen they sit on (ComposeLambda3 kinds 1 and 2):
 * whether the screen is busy, in which case its action buttons are disabled. Only this member is
 * used by a compiling caller; the screen that supplies it is not in the code.
 */
interface ScreenContext {
    /** True while the screen runs work that its buttons must not interrupt. */
    val isBusy: State<Boolean>
}
