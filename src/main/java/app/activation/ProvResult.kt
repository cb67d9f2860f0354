package app.activation

/**
 * The answer of one activation request (ActivationRemote): Success with its data, or Error when
 * the request failed or the server refused it. The dialog (ActivationScreen, ActivateAction)
 * only tells the two apart; an Error carries nothing it reads.
 */
sealed class ProvResult<out T> {
    data class Success<out T>(val data: T) : ProvResult<T>()

    object Error : ProvResult<Nothing>()
}
