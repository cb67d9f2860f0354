package b2

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer

/** Shape (app/ble/connection/ContentLambda3.kt kind 2); h0_2.u is in DeviceHolderNames.kt. */
typealias a1_2 = androidx.compose.ui.graphics.Shape

/** Modifier.graphicsLayer with a block typed as R8's merged lambdas hand it (h0_2.u). */
internal fun graphicsLayerModifier(modifier: Modifier, block: Function1<Any?, Any?>): Modifier =
    modifier.graphicsLayer { block(this as GraphicsLayerScope) }
