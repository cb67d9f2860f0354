@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

/**
 * Adapter for the inline class androidx.compose.ui.text.input.ImeAction: its toString is mangled
 * (toString-impl), so a caller holding the raw Int reaches it here.
 */
object ImeAction {
    @JvmStatic
    fun toString(value: Int): String = androidx.compose.ui.text.input.ImeAction(value).toString()
}
