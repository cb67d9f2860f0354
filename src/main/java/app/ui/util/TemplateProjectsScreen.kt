package app.ui.util

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ble.connection.ComposeSlotLambda
import app.ui9.SettingsSectionLambda
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.TemplateCommunityMyItem
import app.feed.TemplateProjectsViewModel
import app.ui9.TemplateCard

/**
 * "我的发布" (the TemplateMyProjects overlay; app.ble.connection.ContentLambda kind 11 calls it in
 * compiled form): the signed-in user's published templates with preview, tag, size and review
 * status, and "撤下发布" after a "确认撤下" prompt. The first show refreshes once
 * (ActionCoroutine's last branch); the list is ScreenComposablesKt.TemplateCard.
 */
fun TemplateProjectsScreen(
    viewModel: TemplateProjectsViewModel,
    onBack: () -> Any?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    val body: @Composable () -> Unit = { TemplateProjectsContent(viewModel, onBack) }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}

@Composable
private fun TemplateProjectsContent(viewModel: TemplateProjectsViewModel, onBack: () -> Any?) {
    val state by viewModel.state.collectAsState()
    val confirmTarget = remember { mutableStateOf<TemplateCommunityMyItem?>(null) }
    val snackbar = remember { SnackbarHostState() }
    // ActionCoroutine's last branch: the flag is set before refresh, so only the first show refreshes.
    LaunchedEffect(viewModel, block = app.ui.ActionCoroutine(viewModel, 11) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(state.message) {
        val message = state.message ?: return@LaunchedEffect
        snackbar.showSnackbar(message)
        viewModel.clearMessage()
    }
    Scaffold(
        topBar = {
            TopAppBar(
                // The first commit's title, back and refresh icons (ComposeContentLambda kinds 5
                // 我发布的模板, 18 and 23 the sync icon).
                title = { app.ui9.ContentLabel(5) },
                navigationIcon = {
                    IconButton(onClick = { onBack() }) { app.ui9.ContentLabel(18) }
                },
                actions = {
                    if (state.isRefreshing) {
                        CircularProgressIndicator(modifier = Modifier.padding(12.dp).size(20.dp), strokeWidth = 2.dp)
                    } else {
                        IconButton(onClick = { app.ui.ReceiverDispatch(viewModel, 8).invoke() }) { app.ui9.ContentLabel(23) }
                    }
                },
            )
        },
        // The first commit's snackbar slot (GUESS: this screen's; both its kinds are the same).
        snackbarHost = { SettingsSectionLambda(snackbar, 0).invoke(currentComposer, 0) },
    ) { padding ->
        // The list (ScreenComposablesKt.TemplateCard): pulled down it refreshes; a card
        // (MyItemCard) per published template, whose 撤下发布 asks first.
        TemplateCard(state, Modifier.fillMaxSize().padding(padding), 16f, { app.ui.ReceiverDispatch(viewModel, 8).invoke() },
            { item: Any? -> confirmTarget.value = item as TemplateCommunityMyItem }, currentComposer, 0)
    }
    val target = confirmTarget.value
    if (target != null) {
        AlertDialog(
            onDismissRequest = { confirmTarget.value = null },
            confirmButton = {
                TextButton(onClick = {
                    confirmTarget.value = null
                    viewModel.delete(target.projectId)
                }) { ComposeSlotLambda(20).invoke(this, currentComposer, 0) }
            },
            dismissButton = { TextButton(onClick = { confirmTarget.value = null }) { ComposeSlotLambda(21).invoke(this, currentComposer, 0) } },
            title = { app.ui9.ContentLabel(7) },
            // The first commit's question (ComposeBlockHolder kind 16): 确定从社区撤下“name”？
            text = { app.ble.connection.ComposeBlockHolder(16, target).invoke(currentComposer, 0) },
        )
    }
}
