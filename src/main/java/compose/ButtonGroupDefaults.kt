package compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/**
 * Adapter for the material3 1.5 ButtonGroupDefaults members that 1.4.0 lacks, read by
 * app.ui.FileListKt TopBarActions (the callers' form y0.t0: a = the space between connected
 * buttons, a raw Dp; b = a connected button's checked shape). Values are GUESSES after the 1.5
 * roles (the lead's rule for 1.5-only calls): connected buttons sit 2.dp apart, and a checked one
 * becomes fully round.
 */
object ButtonGroupDefaults {
    /** 1.5 ButtonGroupDefaults.ConnectedSpaceBetween (y0.t0.a), as a raw Dp. */
    @JvmField
    val ConnectedSpaceBetween: Float = 2f

    /** 1.5 ButtonGroupDefaults.connectedButtonCheckedShape (y0.t0.b): fully round. */
    @JvmField
    val connectedButtonCheckedShape: Shape = RoundedCornerShape(50)
}
