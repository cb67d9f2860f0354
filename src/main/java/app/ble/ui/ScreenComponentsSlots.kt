package app.ble.ui

import androidx.compose.runtime.internal.ComposableLambda
import app.ui.scrollUpIcon

/**
 * ScreenComponentsKt's members as Kotlin callers name them (app.ui.AnimatedVisibilityLambda:
 * `ScreenComponentsKt.buttonContent`): Kotlin cannot name the file class of ScreenComponentsKt.kt,
 * so the name stands for this object; Java callers still reach the file class.
 */
typealias ScreenComponentsKt = ScreenComponentsSlots

object ScreenComponentsSlots {
    /**
     * The other back-to-top floating button's icon (AnimatedVisibilityLambda's other mode, whose
     * LaunchScopeAction kind 1 also scrolls to the first item). GUESS: the same ArrowUpward
     * 回到顶部 as mode 0's (FirmwareScreenContent kind 17).
     */
    val buttonContent: ComposableLambda get() = scrollUpIcon
}
