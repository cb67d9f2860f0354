package z0

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.TransformOrigin

/**
 * app.ui.ComposableBlock kind 17's third value (material3 DropdownMenu's popup content), whose field c is
 * handed to DropdownMenuContent as its transform origin state. No file holds the class and it is not
 * identified: no class of the served material3 1.5.0-alpha13 (nor its internal package) holds a
 * MutableState<TransformOrigin> field (javap). Written as the plain holder of that state.
 */
class n0_2(@JvmField val c: MutableState<TransformOrigin>)
