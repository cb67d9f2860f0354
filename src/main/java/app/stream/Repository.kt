package app.stream

import app.action.StateHolder
import http.HttpClients
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import login.LoggedIn
import login.LoginState
import login.SavedLogin
import login.UserInfo
import org.json.JSONObject
import settings.AppSettings
import kotlin.coroutines.cancellation.CancellationException

/**
 * The account: the stored sign-in token and the sign-in state. MainApp builds it and assigns
 * [scope], [stateHolder], [mutableLoginState] and [loginState] before anything reads them; with a
 * saved token it runs [run] (StateMachineLambda kind 22) to check the token at start.
 *
 * The token and username live in the settings store (prefs `user_token`, `username`, and the
 * AppSettings flow that StateHolder kind 10 keeps); the token check goes to the user-info endpoint.
 * The code names other names for this class (qbsg.top.account.AccountManager, sync.SyncTask,
 * app.data/app.ui/app.ui9/app.repository.Repository) and for its members (below).
 */
class Repository {
    lateinit var scope: CoroutineScope
    lateinit var stateHolder: StateHolder
    lateinit var mutableLoginState: MutableStateFlow<LoginState>
    lateinit var loginState: StateFlow<LoginState>

    /** The sign-in state under the callers' other names (auth.state, session.state, user). */
    val authState: StateFlow<LoginState> get() = loginState
    val state: StateFlow<LoginState> get() = loginState
    val user: StateFlow<LoginState> get() = loginState

    /** The settings holder under the callers' other names; each reads getUserToken(). */
    val account: StateHolder get() = stateHolder
    val repo: StateHolder get() = stateHolder
    val tokenProvider: StateHolder get() = stateHolder

    fun getUserToken(): String = stateHolder.getUserToken()

    /**
     * The start's token check (SyncTask.run): Checking, then LoggedIn with the fetched user info.
     * A token the server refuses signs out (LoggedOut, token cleared); a failure to reach it keeps
     * the sign-in as SavedLogin with the saved username and the error. No token: LoggedOut.
     */
    suspend fun run() {
        val token = getUserToken()
        if (token.isBlank()) {
            mutableLoginState.value = LoginState.LoggedOut
            return
        }
        mutableLoginState.value = LoginState.Checking
        val result = fetchUserInfo(token)
        // A token changed or cleared while the request ran is not overwritten by its answer.
        if (getUserToken() != token) return
        mutableLoginState.value = result.fold(
            onSuccess = { LoggedIn(it) },
            onFailure = { error ->
                if (error is TokenRefused) {
                    clearLogin()
                    LoginState.LoggedOut
                } else {
                    SavedLogin(stateHolder.settings.value.username, error.message ?: "账户信息同步失败")
                }
            },
        )
    }

    /** Re-checks the stored token, the same as at start ("重试同步"). */
    suspend fun refresh() = run()

    /**
     * The signed-in user's info for the stored token. The state is not changed here; callers
     * decide (the account page falls back to the stored state on failure).
     */
    suspend fun fetchUserInfo(): Result<UserInfo> = fetchUserInfo(getUserToken())

    /**
     * POSTs {token} to the user-info endpoint. The reply is the usual envelope: any type other
     * than "success" fails with its message ([TokenRefused]: the server answered and refused the
     * token); network and HTTP errors fail with their own exception.
     */
    suspend fun fetchUserInfo(token: String): Result<UserInfo> = try {
        if (token.isBlank()) throw TokenRefused("请先登录")
        val body = withContext(Dispatchers.IO) {
            HttpClients.post(USER_INFO_URL, JSONObject().put("token", token).toString())
        }
        val json = JSONObject(body)
        if (json.optString("type") != "success") {
            throw TokenRefused(json.optString("message").ifEmpty { "账户信息同步失败" })
        }
        Result.success(
            UserInfo(
                json.optString("username"),
                json.optInt("points", 0),
                json.optBoolean("is_admin", false),
            )
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Signs in with [token] (performLogin): fetches the user's info, and only when the server
     * accepts the token stores user_token and username and sets LoggedIn. A refused token
     * changes nothing that is stored.
     */
    suspend fun login(token: String): Result<UserInfo> {
        val result = fetchUserInfo(token)
        result.onSuccess { info ->
            saveLogin(token, info.username)
            mutableLoginState.value = LoggedIn(info)
        }
        return result
    }

    /** Signs out: clears the stored token and username and sets LoggedOut. */
    fun logout() {
        clearLogin()
        mutableLoginState.value = LoginState.LoggedOut
    }

    private fun clearLogin() = saveLogin("", "")

    /** Writes the prefs and the settings flow together, so AppSettings shows the same values. */
    private fun saveLogin(token: String, username: String) {
        val store = stateHolder.provider
        store.saveString("user_token", token)
        store.saveString("username", username)
        @Suppress("UNCHECKED_CAST")
        (stateHolder.secondary as? MutableStateFlow<AppSettings>)?.update {
            it.copy(userToken = token, username = username)
        }
    }

    /** The server answered and refused the token (an envelope whose type is not "success"). */
    class TokenRefused(message: String) : Exception(message)

    companion object {
        /** The code names no user-info path; this is the server stand-in's choice. */
        const val USER_INFO_URL = "https://api.example/api/user/info"
    }
}
