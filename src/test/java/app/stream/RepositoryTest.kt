package app.stream

import app.action.StateHolder
import app.core.TokenProvider
import http.HttpClients
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import login.LoggedIn
import login.LoginState
import login.SavedLogin
import login.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StandInServer

/** The account against the server stand-in: the start's token check, sign-in and sign-out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RepositoryTest {
    private lateinit var server: StandInServer
    private lateinit var store: TokenProvider

    @Before
    fun start() {
        server = StandInServer.start(0)
        HttpClients.server = "http://127.0.0.1:${server.port()}"
        store = TokenProvider(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        HttpClients.server = null
        server.stop()
    }

    private fun token(user: String): String =
        Regex("\"token\":\"(\\w+)\"").find(HttpClients.post("https://api.example/api/user/login", "{\"username\":\"$user\"}"))!!.groupValues[1]

    /** The repository as MainApp builds it, over the settings saved so far. */
    private fun repository(): Repository {
        val repository = Repository()
        repository.stateHolder = StateHolder(store)
        val flow = MutableStateFlow<LoginState>(LoginState.Checking)
        repository.mutableLoginState = flow
        repository.loginState = flow.asStateFlow()
        return repository
    }

    @Test
    fun aStoredTokenIsCheckedAtStart() = runBlocking {
        store.saveString("user_token", token("demo"))
        store.saveString("username", "demo")
        val repository = repository()
        repository.run()
        assertEquals(LoggedIn(UserInfo("demo", 100, false)), repository.loginState.value)
    }

    @Test
    fun anExpiredTokenSignsOutAndIsCleared() = runBlocking {
        store.saveString("user_token", "expired")
        store.saveString("username", "demo")
        val repository = repository()
        repository.run()
        assertEquals(LoginState.LoggedOut, repository.loginState.value)
        assertEquals("", repository.getUserToken())
        assertEquals("", repository.stateHolder.settings.value.username)
    }

    @Test
    fun anUnreachableServerKeepsTheSavedLogin() = runBlocking {
        store.saveString("user_token", token("demo"))
        store.saveString("username", "demo")
        val repository = repository()
        HttpClients.server = "http://127.0.0.1:1"
        repository.run()
        val state = repository.loginState.value
        assertTrue(state is SavedLogin && state.username == "demo" && state.message.isNotEmpty())
        assertTrue(repository.getUserToken().isNotEmpty())
    }

    @Test
    fun signInStoresTheTokenAndNameAndSignOutClearsThem() = runBlocking {
        val repository = repository()
        assertTrue(repository.login("refused").isFailure)
        assertEquals("", repository.getUserToken())

        val token = token("admin")
        assertEquals(UserInfo("admin", 1000, true), repository.login(token).getOrThrow())
        assertEquals(LoggedIn(UserInfo("admin", 1000, true)), repository.loginState.value)
        assertEquals(token, store.prefs.getString("user_token", ""))
        assertEquals("admin", store.prefs.getString("username", ""))
        assertEquals(token, repository.stateHolder.settings.value.userToken)

        repository.logout()
        assertEquals(LoginState.LoggedOut, repository.loginState.value)
        assertEquals("", store.prefs.getString("user_token", ""))
        assertEquals("", repository.stateHolder.settings.value.username)
    }
}
