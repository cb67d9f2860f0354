package z0

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.TransformOrigin

/**
 * app.ui.ComposableBlock kind 17's third value (material3 DropdownMenu's popup content), whose field c is
 * handed to DropdownMenuContent as its transform origin state. No file holds the class and it is not
 * identified: no class of the served material3 1.5.0-alpha13 (nor its internal package) holds a
 * MutableState<TransformOrigin> field (javap). Nothing can construct it; its c throws.
 */
abstract class n0_2 private constructor() {
    val c: MutableState<TransformOrigin>
        get() = throw IllegalStateException("ComposableBlock kind 17 is not written: z0.n0_2 (its field c, DropdownMenuContent's transformOriginState) is not identified")
}
