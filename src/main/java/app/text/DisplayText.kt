package app.text

/**
 * A text to show. Its only caller, displayText(s) in HomeScreenKt, builds it as (s, 1); nothing
 * reads it in the first commit, so [kind]'s meaning is not known (1 taken as plain text: GUESS).
 */
data class DisplayText(val text: String, val kind: Int) {
    override fun toString(): String = text
}
