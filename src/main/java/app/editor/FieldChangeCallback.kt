package app.editor

/**
 * onFieldChange always gets (name, description); value fills whichever field is not being edited.
 */
class FieldChangeCallback(
    val onFieldChange: (String, String) -> Unit,
    val value: String,
    val mode: Int
) : Function1<String, Unit> {
    override fun invoke(nextValue: String): Unit {
        // Mode 0 edits the name, any other mode edits the description.
        when (mode) {
            0 -> onFieldChange(
                nextValue,
                value
            )

            else -> onFieldChange(
                value,
                nextValue
            )
        }
    }
}
