package compose

/**
 * Adapter for the inline class androidx.compose.ui.text.input.KeyboardType: its toString is mangled
 * (toString-impl), so a caller holding the raw Int reaches it here.
 */
object KeyboardType {
    @JvmStatic
    fun toString(value: Int): String = of(value)?.toString() ?: "Invalid"

    /**
     * The public KeyboardType constant holding [value], or null for none (the library's toString says
     * "Invalid" then): the constructor is private and the jar has no bridge for it, and a value
     * class's hashCode is its Int.
     */
    @JvmStatic
    fun of(value: Int): androidx.compose.ui.text.input.KeyboardType? =
        with(androidx.compose.ui.text.input.KeyboardType) { listOf(Unspecified, Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal) }.firstOrNull { it.hashCode() == value }
}
