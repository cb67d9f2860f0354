package app.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.action.FirmwareScreenContent

// The Composer members AnimatedVisibilityLambda's compiled form calls (k, i, g, O, k0) are
// ComposeLambdaMembers.kt's.

/**
 * The back-to-top floating button's icon (AnimatedVisibilityLambda mode 0, LaunchScopeAction
 * kind 0): the first commit's FirmwareScreenContent kind 17, ArrowUpward described 回到顶部
 * (GUESS: that it is this slot; the key is the lambda's own, as no caller shows one).
 */
val ActionIcons.buttonContent: ComposableLambda
    get() = scrollUpIcon

internal val scrollUpIcon: ComposableLambda = composableLambdaInstance(-1270813548, false, FirmwareScreenContent(17))

/**
 * The click of AnimatedVisibilityLambda's buttons, as it names it: the first commit's
 * LaunchScopeAction over the list's state (kinds 0 and 1 both scroll to the first item).
 */
internal typealias LaunchAction = LaunchScopeAction
