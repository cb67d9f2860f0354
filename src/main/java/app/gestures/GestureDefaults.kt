package app.gestures

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

/**
 * foundation's TapGestureDetectorKt defaults as app.compose.CoroutinePointerHandler reads them:
 * NO_OP is the private `NoPressGesture` (the empty onPress, javap 1.11.1), its value written here.
 */
object GestureDefaults {
    @JvmField
    val NO_OP: suspend PressGestureScope.(Offset) -> Unit = {}
}
