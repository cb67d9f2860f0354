package app.ble.connection

import androidx.compose.material3.TooltipState

/**
 * Names app.activation.ProvisionScreenContent gives (kind 7 and its tooltip kind): the theme parts
 * kind 7 hands to [ContentColorLocals.themed], material3 MaterialTheme's colour scheme, motion
 * scheme, shapes and typography, each holding the library's value ([real]) as Disposable does.
 */
class ColorPalette(@JvmField val real: androidx.compose.material3.ColorScheme)

class MotionSpec(@JvmField val real: androidx.compose.material3.MotionScheme)

class ShapeSet(@JvmField val real: androidx.compose.material3.Shapes)

class TypeSet(@JvmField val real: androidx.compose.material3.Typography)

/**
 * The tooltip's state that ProvisionScreenContent's tooltip kind hands to
 * app.ui.util.UiHelpers.TooltipContainer: UiHelpers.kt's TooltipContainer takes it as the
 * library's TooltipState (sd, read through its impl td), so it holds one ([real]).
 */
class Disposable(@JvmField val real: TooltipState)
