package app.interaction

import androidx.compose.foundation.interaction.MutableInteractionSource

/** foundation's MutableInteractionSource as app.compose.ErrorBoundaryContent names it ([real]). */
class InteractionTracker(@JvmField val real: MutableInteractionSource)
