package app.ui7

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// PathProvider's kinds 2 and default call Density.roundToPx with the value as its argument (the
// compiled form, roundToPx-0680j_4(dp) and roundToPx--R2X_6o(sp)): Density's own conversions.

internal fun Density.roundToPx(dp: Dp): Int = dp.roundToPx()

internal fun Density.roundToPx(sp: TextUnit): Int = sp.roundToPx()
