package app.ui.util

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ble.connection.ComposeSlotLambda
import app.ui9.SettingsSectionLambda
import app.ble.ui.ButtonContent
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.feed.TemplateCommunityMyItem
import app.feed.TemplateProjectsViewModel

/**
 * "我的发布" (the TemplateMyProjects overlay; app.ble.connection.ContentLambda kind 11 calls it in
 * compiled form): the signed-in user's published templates with preview, tag, size and review
 * status, and "撤下发布" after a "确认撤下" prompt. The first show refreshes once
 * (ActionCoroutine's last branch); an empty list shows "尚未发布任何模板".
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
                title = { Text("我的发布") },
                navigationIcon = {
                    IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
                },
                actions = {
                    if (state.isRefreshing) {
                        CircularProgressIndicator(modifier = Modifier.padding(12.dp).size(20.dp), strokeWidth = 2.dp)
                    } else {
                        IconButton(onClick = { viewModel.refresh() }) { Icon(Icons.Filled.Refresh, contentDescription = "刷新") }
                    }
                },
            )
        },
        // The first commit's snackbar slot (GUESS: this screen's; both its kinds are the same).
        snackbarHost = { SettingsSectionLambda(snackbar, 0).invoke(currentComposer, 0) },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            if (state.items.isEmpty() && state.isInitialized && !state.isRefreshing) {
                Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("尚未发布任何模板", style = MaterialTheme.typography.titleMedium)
                    Text(
                        "在本地选择模板即可发布到社区",
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            } else {
                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    items(state.items, key = { it.projectId }) { item ->
                        MyTemplateCard(item, deleting = state.deletingProjectId == item.projectId) { confirmTarget.value = item }
                    }
                }
            }
        }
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
            title = { Text("撤下发布") },
            text = { Text(target.name) },
        )
    }
}

/** The review status as shown; "pending" is what the stand-in sets, the other values a GUESS. */
private fun statusLabel(status: String): String = when (status) {
    "pending" -> "审核中"
    "approved", "published" -> "已发布"
    "rejected" -> "未通过"
    else -> status
}

@Composable
private fun MyTemplateCard(item: TemplateCommunityMyItem, deleting: Boolean, onWithdraw: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            val bytes = item.previewPngBytes
            val preview = remember(bytes) {
                bytes?.let { runCatching { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }.getOrNull() }
            }
            if (preview != null) {
                Image(preview, contentDescription = item.name, modifier = Modifier.size(72.dp))
                Spacer(Modifier.width(12.dp))
            }
            Column(Modifier.weight(1f)) {
                Text(item.name, style = MaterialTheme.typography.titleMedium)
                if (item.description.isNotBlank()) Text(item.description, style = MaterialTheme.typography.bodySmall)
                Text(
                    listOf(item.tag, "${item.size.width}x${item.size.height}", statusLabel(item.status))
                        .filter { it.isNotBlank() }.joinToString(" · "),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                if (item.rejectReason.isNotBlank()) {
                    Text(item.rejectReason, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
                }
            }
            // ButtonContent variant 2: a spinner and 操作中… while it runs, else 撤下发布.
            OutlinedButton(onClick = onWithdraw, enabled = !deleting) { ButtonContent(2, deleting).invoke(this, currentComposer, 0) }
        }
    }
}
