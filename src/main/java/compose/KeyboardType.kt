@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

/**
 * Adapter for the inline class androidx.compose.ui.text.input.KeyboardType: its toString is mangled
 * (toString-impl), so a caller holding the raw Int reaches it here. Its constructor is private
 * (a call from here needs a bridge the jar lacks), so [of] picks the public constant of that Int value.
 */
object KeyboardType {
    @JvmStatic
    fun toString(value: Int): String = if (value in 0..9) of(value).toString() else "Invalid" // the library's toString for an unknown value

    @JvmStatic
    fun of(value: Int): androidx.compose.ui.text.input.KeyboardType = when (value) {
        0 -> androidx.compose.ui.text.input.KeyboardType.Unspecified
        1 -> androidx.compose.ui.text.input.KeyboardType.Text
        2 -> androidx.compose.ui.text.input.KeyboardType.Ascii
        3 -> androidx.compose.ui.text.input.KeyboardType.Number
        4 -> androidx.compose.ui.text.input.KeyboardType.Phone
        5 -> androidx.compose.ui.text.input.KeyboardType.Uri
        6 -> androidx.compose.ui.text.input.KeyboardType.Email
        7 -> androidx.compose.ui.text.input.KeyboardType.Password
        8 -> androidx.compose.ui.text.input.KeyboardType.NumberPassword
        9 -> androidx.compose.ui.text.input.KeyboardType.Decimal
        else -> throw IllegalArgumentException("KeyboardType $value")
    }
}
