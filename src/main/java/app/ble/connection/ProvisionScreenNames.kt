package app.ble.connection

import androidx.compose.material3.TooltipState

/**
 * Names app.activation.ProvisionScreenContent gives (kind 7 and its tooltip kind): the theme parts
 * kind 7 hands to [ContentColorLocals.themed], which no file holds and nothing shows the contents of.
 */
class ColorPalette

class MotionSpec

class ShapeSet

class TypeSet

/**
 * The tooltip's state that ProvisionScreenContent's tooltip kind hands to
 * app.ui.util.UiHelpers.TooltipContainer: UiHelpers.kt's TooltipContainer takes it as the
 * library's TooltipState (sd, read through its impl td), so it holds one ([real]).
 */
class Disposable(@JvmField val real: TooltipState)
