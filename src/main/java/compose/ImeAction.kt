package compose

/**
 * Adapter for the inline class androidx.compose.ui.text.input.ImeAction: its toString is mangled
 * (toString-impl), so a caller holding the raw Int reaches it here.
 */
object ImeAction {
    @JvmStatic
    fun toString(value: Int): String = of(value)?.toString() ?: "Invalid"

    /**
     * The public ImeAction constant holding [value], or null for none (the library's toString says
     * "Invalid" then): the constructor is private and the jar has no bridge for it, and a value
     * class's hashCode is its Int.
     */
    @JvmStatic
    fun of(value: Int): androidx.compose.ui.text.input.ImeAction? =
        with(androidx.compose.ui.text.input.ImeAction) { listOf(Unspecified, Default, None, Go, Search, Send, Previous, Next, Done) }.firstOrNull { it.hashCode() == value }
}
