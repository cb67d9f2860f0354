@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

/**
 * Adapter for the inline class androidx.compose.ui.text.input.KeyboardCapitalization: its toString is mangled
 * (toString-impl), so a caller holding the raw Int reaches it here. Its constructor is private
 * (a call from here needs a bridge the jar lacks), so [of] picks the public constant of that Int value.
 */
object KeyboardCapitalization {
    @JvmStatic
    fun toString(value: Int): String = if (value in -1..3) of(value).toString() else "Invalid" // the library's toString for an unknown value

    @JvmStatic
    fun of(value: Int): androidx.compose.ui.text.input.KeyboardCapitalization = when (value) {
        -1 -> androidx.compose.ui.text.input.KeyboardCapitalization.Unspecified
        0 -> androidx.compose.ui.text.input.KeyboardCapitalization.None
        1 -> androidx.compose.ui.text.input.KeyboardCapitalization.Characters
        2 -> androidx.compose.ui.text.input.KeyboardCapitalization.Words
        3 -> androidx.compose.ui.text.input.KeyboardCapitalization.Sentences
        else -> throw IllegalArgumentException("KeyboardCapitalization $value")
    }
}
