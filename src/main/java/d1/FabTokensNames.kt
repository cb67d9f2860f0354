// FabBaselineTokens is internal to material3.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d1

import androidx.compose.material3.tokens.FabBaselineTokens

/**
 * material3's FabBaselineTokens (d1.b0_2) as ComposableBlockLambda mode 4 reads it: c = the FAB's
 * ContainerWidth in dp (the collapsed ExtendedFloatingActionButton's minimum width).
 */
object b0_2 {
    @JvmField
    val c: Float = FabBaselineTokens.ContainerWidth.value
}
