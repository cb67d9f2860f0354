package app.geometry

/** ProfileBridge's item constraints: compose-ui's Constraints (`value` its packed Long). */
typealias Constraints = androidx.compose.ui.unit.Constraints

/**
 * ProfileBridge's measureOffset anchor: the anchor bounds PopupPositionProvider takes (IntRect);
 * its `x` / `y` are the rect's left / top (app/profile/ProfileBridgeNames.kt).
 */
typealias IntOffset = androidx.compose.ui.unit.IntRect

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection

/** The offset ProfileBridge's position block returns: compose-ui's IntOffset (packed x and y). */
typealias PackedSize = androidx.compose.ui.unit.IntOffset
