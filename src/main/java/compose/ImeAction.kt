@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

/**
 * Adapter for the inline class androidx.compose.ui.text.input.ImeAction: its toString is mangled
 * (toString-impl), so a caller holding the raw Int reaches it here. Its constructor is private
 * (a call from here needs a bridge the jar lacks), so [of] picks the public constant of that Int value.
 */
object ImeAction {
    @JvmStatic
    fun toString(value: Int): String = if (value in -1..7) of(value).toString() else "Invalid" // the library's toString for an unknown value

    @JvmStatic
    fun of(value: Int): androidx.compose.ui.text.input.ImeAction = when (value) {
        -1 -> androidx.compose.ui.text.input.ImeAction.Unspecified
        1 -> androidx.compose.ui.text.input.ImeAction.Default
        0 -> androidx.compose.ui.text.input.ImeAction.None
        2 -> androidx.compose.ui.text.input.ImeAction.Go
        3 -> androidx.compose.ui.text.input.ImeAction.Search
        4 -> androidx.compose.ui.text.input.ImeAction.Send
        5 -> androidx.compose.ui.text.input.ImeAction.Previous
        6 -> androidx.compose.ui.text.input.ImeAction.Next
        7 -> androidx.compose.ui.text.input.ImeAction.Done
        else -> throw IllegalArgumentException("ImeAction $value")
    }
}
