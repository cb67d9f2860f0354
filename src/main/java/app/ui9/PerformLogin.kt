package app.ui9

import app.firmware.FirmwareViewModel
import app.stream.Repository
import login.LoggedIn
import login.LoginState

/**
 * Signs in with [token] (submitLogin's marker or pasted token): the repository checks it against
 * the server and, when accepted, stores user_token and username. The page shows the signed-in
 * user, or LoggedOut with the error as a message; loading ends either way.
 */
suspend fun performLogin(
    repo: Repository,
    token: String,
    viewModel: FirmwareViewModel,
    onMessage: (String) -> Unit,
) {
    try {
        repo.login(token)
            .onSuccess { userInfo ->
                viewModel.setPageState(LoggedIn(userInfo))
                onMessage("已登录")
            }
            .onFailure { error ->
                viewModel.setPageState(LoginState.LoggedOut)
                onMessage(error.message ?: "账户信息同步失败")
            }
    } finally {
        viewModel.setLoading(false)
    }
}
