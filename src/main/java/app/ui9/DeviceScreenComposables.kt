package app.ui9

import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ble.connection.ComposeSlotLambda

/**
 * Composable singletons of the device screen. headerContent is the tooltip of the top bar's
 * status pill (DeviceTopBar's TooltipBox): a plain tooltip, the app's tooltip slot
 * ComposeSlotLambda kind 9 (GUESS: kind 9 is the one TooltipScope slot in that class and sits
 * next to the device setup screen's kind 10).
 */
object DeviceScreenComposables {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val headerContent: Function3<TooltipScope, Composer, Int, Unit> =
        composableLambdaInstance(1254309722, false, ComposeSlotLambda(9)) .let { compose.asComposable<Function3<TooltipScope, Composer, Int, Unit>>(it) }
}
