package app.ui9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ble.ui.ScreenContentLambda
import app.firmware.FirmwareViewModel
import app.update.AppContainer
import login.UserInfo
import androidx.compose.material3.MaterialTheme
import app.stream.Repository
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.i18n.localizedString
import app.ui4.LoginContent as WebLoginContent
import app.ui7.SearchFieldContent
import login.LoggedIn
import login.LoginState
import login.SavedLogin

/**
 * Anchored at both ends, so the marker must be the entire string. The capture is greedy:
 * "__LOGIN_SUCCESS_ab__cd__" yields "ab__cd".
 */
val loginSuccessRegex = Regex("^__LOGIN_SUCCESS_(.+)__$")

@Composable
fun LoginContent(
    onNavigateBack: () -> Unit,
    onOpenUrl: (String) -> Unit
) {
    val repo = AppContainer.instance.repository
    // The factory runs only when no FirmwareViewModel is stored for this owner yet, so
    // recomposition reuses the same instance.
    val firmViewModel: FirmwareViewModel = viewModel(
        factory = viewModelFactory { initializer { FirmwareViewModel() } }
    )
    val scope = rememberCoroutineScope()
    val msg = remember { SnackbarHostState() }
    val sessionState = AppContainer.instance.session.state.collectAsState()

    // Keyed on repo, so attach runs once per repository instance rather than on every
    // recomposition.
    LaunchedEffect(repo) {
        firmViewModel.attach(repo)
    }

    val containerColor = MaterialTheme.colorScheme.surfaceContainer
    Scaffold(
        topBar = { LoginTopBar(onNavigateBack = onNavigateBack) },
        snackbarHost = { SnackbarHost(msg) },
        containerColor = containerColor,
        content = { padding ->
            LoginBody(padding, firmViewModel, onOpenUrl, repo, scope, msg, sessionState.value)
        }
    )
}

fun submitLogin(
    firmViewModel: FirmwareViewModel,
    repo: Repository,
    scope: CoroutineScope,
    msg: SnackbarHostState,
    input: String
) {
    val trimmed = input.trim()
    // The whole input must be the success marker; otherwise the raw input is used as the token
    val match = loginSuccessRegex.matchEntire(trimmed)
    val tokenFromMarker = match?.groupValues?.get(1)?.trim()
    // showSnackbar suspends, so each message is launched in the composition scope and is dropped
    // if the screen leaves composition.
    val onMessage: (String) -> Unit = { message -> scope.launch { msg.showSnackbar(message) } }
    // A marker whose capture is blank falls back to the whole trimmed input. For example, "  abc
    // " gives the token "abc".
    val token = (if (tokenFromMarker.isNullOrEmpty()) trimmed else tokenFromMarker).trim()
    // Blank input and submits made while a login is already running are ignored.
    if (token.isEmpty() || firmViewModel.loading.value) return
    // Loading is set before launching, so a second call that arrives before performLogin starts is
    // already rejected.
    firmViewModel.setLoading(true)
    firmViewModel.setPageState(login.LoginState.Checking)
    // viewModelScope outlives this composable, so the login itself keeps running after navigating
    // away.
    firmViewModel.viewModelScope.launch {
        performLogin(repo, token, firmViewModel, onMessage)
    }
}

@Composable
fun LoadingBox(modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

@Composable
fun ActionCard(userInfo: UserInfo, value: String, onEdit: () -> Unit, onCopy: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
        ) {
            UserInfoSummary(userInfo, value)
        }
        Spacer(Modifier.height(4.dp))
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceBright)
        ) {
            ActionButtons(onEdit, onCopy)
        }
    }
}

@Composable
fun TextActionCard(label: String, value: String, onEdit: () -> Unit, onCopy: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
        ) {
            // The first commit's sync-failed card: the avatar, the username ([label]), "账户信息同步失败"
            // and the sync error ([value]). Mode 1, GUESS: neither member reads it (the search field passes 0).
            SearchFieldContent(label, value, 1).run { card() }
        }
        Spacer(Modifier.height(4.dp))
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceBright)
        ) {
            TextActionButtons(onCopy, onEdit)
        }
    }
}

/** The account page's top bar: the title "账户" and the back arrow. */
@Composable
fun LoginTopBar(onNavigateBack: () -> Unit) {
    TopAppBar(
        title = { Text(localizedString("账户")) },
        navigationIcon = {
            IconButton(onClick = onNavigateBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = localizedString("返回"))
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surfaceContainer)
    )
}

/**
 * The account page's content, by the page state: Checking (a sync or sign-in running, or the
 * start's token check [sessionState] still running) shows the spinner; LoggedIn the user's card
 * with "在网页中查看" (the web page with the stored token as logintoken) and "退出登录"; SavedLogin
 * the stored username with the sync error, "重试同步" and "退出登录"; LoggedOut the sign-in page
 * (WebView; its console marker signs in) and the pasted-token field. Signing out is
 * loadFirmware, a sync is loadFirmwareIfAllowed (ActionWrapper kinds 1 and 0).
 */
@Composable
fun LoginBody(
    padding: PaddingValues,
    firmViewModel: FirmwareViewModel,
    onOpenUrl: (String) -> Unit,
    repo: Repository,
    scope: CoroutineScope,
    msg: SnackbarHostState,
    sessionState: LoginState
) {
    // The username shown follows the settings, where performLogin stores it.
    val settings = repo.stateHolder.settings.collectAsState()
    Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        val page = firmViewModel.pageState.value
        when {
            page is LoginState.Checking || sessionState is LoginState.Checking ->
                LoadingBox(Modifier.fillMaxSize())
            // The user's card is app.ble.ui.ScreenContentLambda's third body (SwitchLambda 24 opens
            // the page, ActionWrapper 1 signs out).
            page is LoggedIn ->
                ScreenContentLambda(page, onOpenUrl, repo, firmViewModel, settings, 2).invoke(this, currentComposer, 0)
            page is SavedLogin -> TextActionCard(
                label = page.username,
                value = page.message,
                onEdit = ActionWrapper(firmViewModel, repo, 0) as () -> Unit,
                onCopy = ActionWrapper(firmViewModel, repo, 1) as () -> Unit
            )
            else -> Column(modifier = Modifier.fillMaxSize()) {
                // The token from the page's console marker goes to submitLogin, the same as a
                // pasted one (SubmitTokenRef is AccountScreen's submitToken reference).
                WebLoginContent(
                    Modifier.weight(1f),
                    firmViewModel.deviceId,
                    firmViewModel.loading.value,
                    firmViewModel.events.intValue,
                    firmViewModel.message.value,
                    { input: String -> firmViewModel.setMessage(input) },
                    { onOpenUrl("https://portal.example/#/loginonly") },
                    { submitLogin(firmViewModel, repo, scope, msg, firmViewModel.message.value) },
                    @Suppress("UNCHECKED_CAST")
                    (SubmitTokenRef(firmViewModel, repo, scope, msg) as (String) -> Unit),
                    currentComposer,
                    0
                )
                // The desktop path: a token copied from the browser's sign-in page is pasted here.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    OutlinedTextField(
                        value = firmViewModel.message.value,
                        onValueChange = { firmViewModel.setMessage(it) },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(localizedString("令牌")) },
                        singleLine = true
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Button(onClick = { submitLogin(firmViewModel, repo, scope, msg, firmViewModel.message.value) }) {
                            Text(localizedString("登录"))
                        }
                        TextButton(onClick = { onOpenUrl("https://portal.example/#/loginonly") }) {
                            Text(localizedString("在浏览器中登录"))
                        }
                    }
                }
            }
        }
    }
}

/**
 * The signed-in user's card: the first commit's profile row (ComposeLambda4 kind 16: the avatar,
 * the account's name, or [value], the settings' username, when that is blank, and "N 积分"), then
 * the admin flag, which that row does not show.
 */
@Composable
fun UserInfoSummary(userInfo: UserInfo, value: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        app.ui.ComposeLambda4(16, userInfo, value).invoke(null, currentComposer, 0)
        if (userInfo.isAdmin) {
            Text(
                text = localizedString("管理员"),
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.primary
            )
        }
    }
}

/**
 * The signed-in card's actions: "在网页中查看" ([onViewInWeb]) and "退出登录" ([onLogout]), the first
 * commit's CardContentLambda kind 1.
 */
@Composable
fun ActionButtons(onViewInWeb: () -> Unit, onLogout: () -> Unit) {
    Column {
        CardContentLambda(onViewInWeb, onLogout, 1).invoke(this, currentComposer, 0)
    }
}

/**
 * The unsynced sign-in's actions: "重试同步" ([onRetry], its leading button) and "退出登录"
 * ([onLogout]), the first commit's CardContentLambda kind 0.
 */
@Composable
fun TextActionButtons(onLogout: () -> Unit, onRetry: () -> Unit) {
    Column {
        CardContentLambda(onLogout, onRetry, 0).invoke(this, currentComposer, 0)
    }
}
