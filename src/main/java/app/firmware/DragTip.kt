/*
 * Signs the user out and re-syncs account details, pushing each outcome into FirmwareViewModel's
 * page state. Both methods do their cleanup in finally blocks, so the view model is reset and
 * loading is cleared even when the repository call throws.
 */
package app.firmware

import app.stream.Repository
import login.LoggedIn as AuthLoggedIn
import login.SavedLogin as AuthSavedLogin

internal class DragTip(
    private val repository: Repository,
    private val viewModel: FirmwareViewModel,
) {
    suspend fun run() {
        try {
            repository.logout()
        } finally {
            viewModel.setMessage("")
            // Bumps the shared events counter so anything watching it sees a change, even though
            // logout itself returns nothing.
            viewModel.events.intValue += 1
            viewModel.setPageState(login.LoginState.LoggedOut)
            viewModel.setLoading(false)
        }
    }

    /**
     * On a failed fetch, the page state falls back on the repository's current auth state: a login
     * keeps its user info, and a saved login shows the error message or a fixed fallback text.
     */
    suspend fun syncAccount() {
        try {
            repository.fetchUserInfo()
                .onSuccess { userInfo -> viewModel.setPageState(LoggedIn(userInfo)) }
                .onFailure { error ->
                    viewModel.setPageState(
                        when (val authState = repository.authState.value) {
                            is AuthLoggedIn -> LoggedIn(authState.userInfo)
                            is AuthSavedLogin -> SavedLogin(authState.username, error.message ?: "账户信息同步失败")
                            else -> login.LoginState.LoggedOut
                        },
                    )
                }
        } finally {
            viewModel.setLoading(false)
        }
    }
}
