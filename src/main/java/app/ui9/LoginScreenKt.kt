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
import app.firmware.FirmwareViewModel
import app.firmware.PageState
import app.update.AppContainer
import login.UserInfo
import app.ble.connection.g6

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

    val containerColor = g6.a.current.a.F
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
    firmViewModel.setPageState(PageState.Idle)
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
            colors = CardDefaults.cardColors(containerColor = g6.a.current.a.c)
        ) {
            UserInfoSummary(userInfo, value)
        }
        Spacer(Modifier.height(4.dp))
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = g6.a.current.a.D)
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
            colors = CardDefaults.cardColors(containerColor = g6.a.current.a.h)
        ) {
            TextInfoSummary(label, value)
        }
        Spacer(Modifier.height(4.dp))
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = g6.a.current.a.D)
        ) {
            TextActionButtons(onCopy, onEdit)
        }
    }
}
