package compose

/**
 * Adapter for androidx.compose.ui.focus.FocusRequester.requestFocus(focusDirection = Enter): its JVM
 * name is mangled (requestFocus-3ESFkO8, called as requestFocus-3ESFkO8$default) and the plain
 * requestFocus() is hidden from Java.
 */
object FocusRequester {
    @JvmStatic
    fun requestFocus(focusRequester: androidx.compose.ui.focus.FocusRequester): Boolean = focusRequester.requestFocus()
}
