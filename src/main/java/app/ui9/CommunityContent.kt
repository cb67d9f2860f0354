@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import app.ble.connection.ComposeSlotLambda
import app.feed.TemplateCommunityUiState
import kotlinx.coroutines.launch
import login.LoggedIn
import login.LoginState
import template.TemplateProjectInfo

/**
 * ScreenComposablesKt.CommunityContent: the 模板 tab's root (app.ui9.SettingsScreenLambda is its
 * restart, with the same 23 values, the composer and two changed words). A Scaffold: the top bar
 * (导入本地 and 我的发布, ComposeSlotLambda 22 and 23), the snackbar host over [snackbarHostState]
 * (SettingsSectionLambda kind 0), and the 社区 / 本地 tabs (SettingsTabsContent: ContentLambda2's pages,
 * templateCommunityContent and ProjectsList with its 新建模板 button). It holds the 本地 card's two
 * targets that ContentLambda2's state setters write: 发布到社区 (PublishTemplateDialog; StatusWatcher
 * mode 0 loads the tags for it, mode 1 closes it once that template is published) and 删除 (the
 * 确认删除 dialog, ComposeSlotLambda 28 and the 取消 after it). While a community template downloads, the
 * 下载模板 dialog shows its progress. A message of [state] is shown as a
 * snackbar (launched in the composition's scope, as LoginScreenKt does), then cleared.
 *
 * The compiled caller names no argument; each role is a GUESS read from the types and the pieces
 * above: [account] gives signed in or not (AccountState in SettingsScreenLambda: the sign-in state,
 * read as login.LoginState); [contentPadding] (ScrollStateHolder there: read as the PaddingValues
 * of the screen around the tab) gives the tabs' bottom inset; the six Function1 values from
 * [onSelectTag] to [onDownload] go to templateCommunityContent in its order; [onOpen] and [onShare]
 * take a local template's id, [onDelete] the id once confirmed, [onPublish] the template and its
 * tag; [onCancelDownload] is the running download's cancel (the 下载模板 dialog's 取消).
 */
fun CommunityContent(
    projects: List<*>,
    account: LoginState,
    state: TemplateCommunityUiState,
    snackbarHostState: SnackbarHostState,
    onRefresh: () -> Any?,
    onLoadTags: () -> Any?,
    onOpen: (Any?) -> Any?,
    onShare: (Any?) -> Any?,
    onDelete: (Any?) -> Any?,
    onPublish: (Any?, Any?) -> Any?,
    onCreate: () -> Any?,
    onImport: () -> Any?,
    onOpenMyProjects: () -> Any?,
    onSelectTag: (Any?) -> Any?,
    onSelectSizeFilter: (Any?) -> Any?,
    onSort: (Any?) -> Any?,
    onSearch: (Any?) -> Any?,
    onLike: (Any?) -> Any?,
    onDownload: (Any?) -> Any?,
    onCancelDownload: () -> Any?,
    onClearMessage: () -> Any?,
    onPublished: () -> Any?,
    contentPadding: PaddingValues,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    val restart = composer.startRestartGroup(-1421069521)
    val body: @Composable () -> Unit = {
        CommunityScreen(
            projects, account is LoggedIn, state, snackbarHostState, onRefresh, onLoadTags, onOpen, onShare, onDelete, onPublish,
            onCreate, onImport, onOpenMyProjects, onSelectTag, onSelectSizeFilter, onSort, onSearch, onLike, onDownload,
            onCancelDownload, onClearMessage, onPublished, contentPadding.calculateBottomPadding().value,
        )
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
    @Suppress("UNCHECKED_CAST")
    restart.endRestartGroup()?.updateScope(
        SettingsScreenLambda(
            projects, account, state, snackbarHostState, onRefresh, onLoadTags, onOpen, onShare, onDelete, onPublish,
            onCreate, onImport, onOpenMyProjects, onSelectTag, onSelectSizeFilter, onSort, onSearch, onLike, onDownload,
            onCancelDownload, onClearMessage, onPublished, contentPadding, 0, changed1,
        ) as (Composer, Int) -> Unit,
    )
}

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CommunityScreen(
    projects: List<*>,
    loggedIn: Boolean,
    state: TemplateCommunityUiState,
    snackbarHostState: SnackbarHostState,
    onRefresh: () -> Any?,
    onLoadTags: () -> Any?,
    onOpen: (Any?) -> Any?,
    onShare: (Any?) -> Any?,
    onDelete: (Any?) -> Any?,
    onPublish: (Any?, Any?) -> Any?,
    onCreate: () -> Any?,
    onImport: () -> Any?,
    onOpenMyProjects: () -> Any?,
    onSelectTag: (Any?) -> Any?,
    onSelectSizeFilter: (Any?) -> Any?,
    onSort: (Any?) -> Any?,
    onSearch: (Any?) -> Any?,
    onLike: (Any?) -> Any?,
    onDownload: (Any?) -> Any?,
    onCancelDownload: () -> Any?,
    onClearMessage: () -> Any?,
    onPublished: () -> Any?,
    bottomInset: Float,
) {
    val selectedTab = rememberSaveable { mutableStateOf(0) }
    val publishTarget = remember { mutableStateOf<TemplateProjectInfo?>(null) }
    val deleteTarget = remember { mutableStateOf<TemplateProjectInfo?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(publishTarget.value) { StatusWatcher(0, state, { onLoadTags() }, publishTarget).run() }
    LaunchedEffect(state.publishedProjectId) { StatusWatcher(1, state, { onPublished() }, publishTarget).run() }
    LaunchedEffect(state.message) {
        val message = state.message ?: return@LaunchedEffect
        scope.launch { snackbarHostState.showSnackbar(message) }
        onClearMessage()
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { ContentLabel(8) },
                actions = {
                    TextButton(onClick = { onImport() }) { ComposeSlotLambda(22).invoke(this, currentComposer, 0) }
                    TextButton(onClick = { onOpenMyProjects() }) { ComposeSlotLambda(23).invoke(this, currentComposer, 0) }
                },
            )
        },
        snackbarHost = { SettingsSectionLambda(snackbarHostState, 0).invoke(currentComposer, 0) },
    ) { padding: PaddingValues ->
        // Arguments by ContentLambda2's positions (templateCommunityContent's, then ProjectsList's);
        // SettingsTabsContent types the callbacks, the list and the two target states loosely,
        // hence the casts.
        SettingsTabsContent(
            selectedTab,
            state,
            loggedIn,
            onRefresh as () -> Unit,
            onSelectTag as (Any?) -> Unit,
            onSelectSizeFilter as (Any?) -> Unit,
            onSort as (Any?) -> Unit,
            onSearch as (Any?) -> Unit,
            onLike as (Any?) -> Unit,
            onDownload as (Any?) -> Unit,
            bottomInset,
            projects as List<String>,
            onOpen as (Any?) -> Unit,
            onShare as (Any?) -> Unit,
            onCreate as () -> Unit,
            publishTarget as MutableState<Int>,
            deleteTarget as MutableState<Int>,
        ).Content(padding)
    }
    publishTarget.value?.let { project ->
        PublishTemplateDialog(state, project, onPublish) { publishTarget.value = null }
    }
    val target = deleteTarget.value
    if (target != null) {
        AlertDialog(
            onDismissRequest = { deleteTarget.value = null },
            confirmButton = {
                TextButton(onClick = {
                    deleteTarget.value = null
                    onDelete(target.projectId)
                }) { ComposeSlotLambda(28).invoke(this, currentComposer, 0) }
            },
            dismissButton = { TextButton(onClick = { deleteTarget.value = null }) { ComposeSlotLambda(29).invoke(this, currentComposer, 0) } },
            title = { ContentLabel(20) },
            // The first commit's question (ComposeBlockHolder kind 17): 确定删除“name”？此操作不可撤销。
            text = { app.ble.connection.ComposeBlockHolder(17, target).invoke(currentComposer, 0) },
        )
    }
    // The running download (下载模板, ComposeContentLambda's last kind): the template's name over its
    // progress (ComposeBlockHolder's default kind; 19, the kind after the last numbered one), and 取消
    // (GUESS: ComposeSlotLambda 24, the 取消 that follows the top bar's two labels), which cancels it.
    // GUESS: a tap outside does not cancel it.
    val download = state.activeDownload
    if (download != null) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = { TextButton(onClick = { onCancelDownload() }) { ComposeSlotLambda(24).invoke(this, currentComposer, 0) } },
            title = { ContentLabel(27) },
            text = { app.ble.connection.ComposeBlockHolder(19, download).invoke(currentComposer, 0) },
        )
    }
}
