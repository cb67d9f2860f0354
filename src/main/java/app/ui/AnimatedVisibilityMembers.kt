package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import app.i18n.localizedString

// Composer members under their obfuscated names, as AnimatedVisibilityLambda's compiled form
// calls them (names.md): k = consume (here the theme values, y0.g6.a), i = changedInstance,
// g = changed, O = rememberedValue, k0 = updateRememberedValue.

internal fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

internal fun Composer.i(value: Any?): Boolean = changedInstance(value)

internal fun Composer.g(value: Any?): Boolean = changed(value)

internal fun Composer.O(): Any? = rememberedValue()

internal fun Composer.k0(value: Any?) = updateRememberedValue(value)

/**
 * The back-to-top floating button's icon (AnimatedVisibilityLambda mode 0, LaunchAction kind 0):
 * GUESS, the ArrowUpward with 回到顶部 that FirmwareScreenContent kind 17 draws.
 */
val ActionIcons.buttonContent: @Composable () -> Unit
    get() = scrollUpIcon

private val scrollUpIcon: @Composable () -> Unit = { Icon(Icons.Filled.ArrowUpward, localizedString("回到顶部")) }
