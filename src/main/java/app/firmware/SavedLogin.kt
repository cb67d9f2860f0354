package app.firmware

/**
 * A remembered username paired with a message to show, as a LoginState.
 */
internal data class SavedLogin(
    val username: String,
    val message: String
) : LoginState
