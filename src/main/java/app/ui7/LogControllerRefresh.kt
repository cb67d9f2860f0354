package app.ui7

import app.ui.ActionCoroutine

/**
 * LogController's refresh (CanvasActionHandler's third action, launched in the controller's
 * scope): the first commit's body of that launch is ActionCoroutine kind 6, the one suspend body
 * over a LogController besides log()'s, which clears the selection and empties the buffer, so
 * the panel starts again from the lines log() adds after it.
 */
internal suspend fun LogController.refresh() {
    ActionCoroutine(this, 6).invoke(null)
}
