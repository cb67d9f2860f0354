package app.ble.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.i18n.localizedString

/**
 * ScreenComponentsKt's members as Kotlin callers name them (app.ui.AnimatedVisibilityLambda:
 * `ScreenComponentsKt.buttonContent`): Kotlin cannot name the file class of ScreenComponentsKt.kt,
 * so the name stands for this object; Java callers still reach the file class.
 */
typealias ScreenComponentsKt = ScreenComponentsSlots

object ScreenComponentsSlots {
    /**
     * The to-the-end floating button's icon (AnimatedVisibilityLambda's other mode, LaunchAction
     * kind 1). GUESS: ArrowDownward with 回到底部, the counterpart of the back-to-top button's.
     */
    val buttonContent: @Composable () -> Unit = { Icon(Icons.Filled.ArrowDownward, localizedString("回到底部")) }
}
