package w

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/**
 * Arrangement.SpacedAligned (w.g_2: space, rtlMirror, alignment; app/ui/ComposeLambda4.kt kind
 * 15's column): the public form Arrangement.spacedBy(space, alignment), which builds the same
 * (rtlMirror false for a vertical arrangement).
 */
@Suppress("UNUSED_PARAMETER")
fun g_2(space: Float, rtlMirror: Boolean, alignment: Alignment.Vertical): Arrangement.Vertical =
    Arrangement.spacedBy(space.dp, alignment)
