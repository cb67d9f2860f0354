package compose

/**
 * Adapter for the inline class androidx.compose.ui.text.input.KeyboardCapitalization: its toString is mangled
 * (toString-impl), so a caller holding the raw Int reaches it here.
 */
object KeyboardCapitalization {
    @JvmStatic
    fun toString(value: Int): String = of(value)?.toString() ?: "Invalid"

    /**
     * The public KeyboardCapitalization constant holding [value], or null for none (the library's toString says
     * "Invalid" then): the constructor is private and the jar has no bridge for it, and a value
     * class's hashCode is its Int.
     */
    @JvmStatic
    fun of(value: Int): androidx.compose.ui.text.input.KeyboardCapitalization? =
        with(androidx.compose.ui.text.input.KeyboardCapitalization) { listOf(Unspecified, None, Characters, Words, Sentences) }.firstOrNull { it.hashCode() == value }
}
