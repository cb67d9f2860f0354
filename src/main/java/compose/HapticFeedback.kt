package compose

import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Adapter for androidx.compose.ui.hapticfeedback.HapticFeedback: its member takes the inline class
 * HapticFeedbackType (mangled performHapticFeedback-CdsT49E), so Java reaches it here with the raw Int.
 */
object HapticFeedback {
    /** HapticFeedback.performHapticFeedback with a raw HapticFeedbackType value. */
    @JvmStatic
    fun performHapticFeedback(feedback: androidx.compose.ui.hapticfeedback.HapticFeedback, hapticFeedbackType: Int) {
        feedback.performHapticFeedback(HapticFeedbackType(hapticFeedbackType))
    }
}
