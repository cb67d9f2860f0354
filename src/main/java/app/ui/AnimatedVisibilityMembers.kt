package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.i18n.localizedString

// The Composer members AnimatedVisibilityLambda's compiled form calls (k, i, g, O, k0) are
// ComposeLambdaMembers.kt's.

/**
 * The back-to-top floating button's icon (AnimatedVisibilityLambda mode 0, LaunchAction kind 0):
 * GUESS, the ArrowUpward with 回到顶部 that FirmwareScreenContent kind 17 draws.
 */
val ActionIcons.buttonContent: @Composable () -> Unit
    get() = scrollUpIcon

private val scrollUpIcon: @Composable () -> Unit = { Icon(Icons.Filled.ArrowUpward, localizedString("回到顶部")) }
