package app.tooltip

import androidx.compose.ui.window.PopupPositionProvider

/**
 * The tooltip's position provider under the name app.activation.ProvisionScreenContent gives it:
 * UiHelpers.kt's TooltipContainer takes it as the library's PopupPositionProvider (w3.e0_2) ([real]).
 */
class TooltipAnchor(@JvmField val real: PopupPositionProvider)
