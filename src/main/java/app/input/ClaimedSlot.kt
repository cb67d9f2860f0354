package app.input

import androidx.compose.ui.geometry.Offset

/**
 * What TaggedHolder.remapItems keeps of a pointer that is down (compose-ui's private
 * PointerInputData): its last uptime, its position on the screen and whether it is down.
 */
class ClaimedSlot(
    val uptime: Long,
    val screenPosition: Offset,
    val down: Boolean
)
