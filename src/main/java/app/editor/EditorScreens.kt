/*
 * Composables for the canvas editor. EditorScreen collects the view model's uiState and draws
 * either a full-screen error message or the editor workspace, then stacks dialogs on top. User
 * actions go back to EditorViewModel through callbacks. Whether each dialog shows is decided
 * either by local remembered flags (info, leave, exit warning) or by fields of uiState (close
 * request, warnings, export, save and import progress). The smaller composables build the
 * project-info dialog and the canvas settings, and clampedFraction turns a position into a
 * fraction of a length so that a centred item stays within bounds.
 */
@file:JvmName("EditorScreens")

package app.editor

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui7.CanvasSizeOptions.sizePicker as CanvasSizePicker

/**
 * These are plain Float values, not Dp, so callers must convert them before using them as sizes.
 */
val DefaultSpacing: Float = 24f
/**
 * This is set from DefaultSpacing when the file loads, so changing the spacing also changes the
 * icon size.
 */
val DefaultIconSize: Float = DefaultSpacing
val PanelWidth: Float = 140f
val PanelHeight: Float = 100f

/**
 * Puts the size picker, the background label and the background field in a column spaced 14 dp
 * apart, and passes the callbacks straight through without holding any state of its own.
 */
@Composable
fun CanvasSettingsSection(
    width: Int,
    height: Int,
    background: String,
    onSizeChange: (Int, Int) -> Unit,
    onBackgroundChange: (String) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
        CanvasSizePicker(width, height, onSizeChange)
        CanvasBackgroundLabel()
        BackgroundField(background, onBackgroundChange, Modifier.fillMaxWidth())
    }
}

/**
 * Edits reach the caller through the callbacks as they happen, so there is no separate confirm
 * step. The 完成 button and a dismissal outside the dialog both just call onDismiss.
 */
@Composable
fun ShowDetailSheet(
    title: String,
    subtitle: String,
    width: Int,
    height: Int,
    background: String,
    onDismiss: () -> Unit,
    onInfoChange: (String, String) -> Unit,
    onSizeChange: (Int, Int) -> Unit,
    onBackgroundChange: (String) -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text("完成") }
        },
        title = { Text("项目信息") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
                ProjectInfoContent(title, subtitle, width, height, background, onInfoChange, onSizeChange, onBackgroundChange)
            }
        },
    )
}

/**
 * Draws a primary-coloured semibold title, with 2 dp of start padding and 14 dp of bottom padding
 * added after any modifier the caller passes in.
 */
@Composable
fun PageTitleText(
    title: String,
    modifier: Modifier = Modifier,
) {
    Text(
        title,
        modifier = modifier.padding(start = 2.dp, bottom = 14.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold),
    )
}

/**
 * Draws the fixed 画布背景 label that sits above the background field in CanvasSettingsSection.
 */
@Composable
fun CanvasBackgroundLabel(modifier: Modifier = Modifier) {
    Text(
        "画布背景",
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelLarge,
    )
}

/**
 * Draws the whole editor page and all of its dialogs. Every exit goes through the view model's
 * leave, exit or exitAnyway, each of which receives onClosed.
 */
@Composable
fun EditorScreen(
    viewModel: EditorViewModel,
    onClosed: () -> Unit,
    onOpenTool: (String, String) -> Unit,
) {
    // Each new uiState emission recomposes this function, and every dialog below is re-evaluated
    // from the new state.
    val uiState by viewModel.uiState.collectAsState()
    // These flags use remember rather than rememberSaveable, so they reset whenever this
    // composable leaves composition.
    var showInfoDialog by remember { mutableStateOf(false) }
    var showLeaveDialog by remember { mutableStateOf(false) }
    var exitWarning by remember { mutableStateOf<ExitWarning?>(null) }
    // Reading through the lambdas passed to EditorWorkspace gives the layers and view model from
    // the latest composition, not the values captured when the lambda was created.
    val currentLayers by rememberUpdatedState(uiState.layers)
    val currentViewModel by rememberUpdatedState(viewModel)

    // Back first clears the current selection while no dialog or task is in the way.
    val canClearSelection = !uiState.isExporting && !uiState.isSaving && !uiState.isImporting &&
        !showInfoDialog && !showLeaveDialog && uiState.selectedLayerId.isNotBlank()

    // With unsaved changes, this only opens the leave dialog. Otherwise it calls leave directly,
    // with no exit warning check.
    val handleBack: () -> Unit = {
        if (uiState.isModified) showLeaveDialog = true else viewModel.leave(onClosed)
    }
    // Exits go through findExitWarning first. A non-null warning is stored and opens the warning
    // dialog instead of exiting.
    val requestExit: (Boolean) -> Unit = { save ->
        val warning = viewModel.findExitWarning(uiState, save)
        if (warning != null) exitWarning = warning else viewModel.exit(save, onClosed)
    }

    // The dispatcher sends back to the most recently added enabled callback. The selection handler
    // below therefore wins whenever a selection exists, and this one handles back otherwise.
    BackHandler(
        enabled = !uiState.isExporting && !uiState.isSaving && !uiState.isImporting &&
            !showInfoDialog && !showLeaveDialog,
    ) {
        handleBack()
    }
    BackHandler(enabled = canClearSelection) {
        viewModel.clearSelection()
    }

    // Copying the value into a local lets the null check smart-cast it for Text.
    val errorMessage = uiState.errorMessage
    if (errorMessage != null) {
        Box(Modifier.fillMaxSize()) {
            Box(
                Modifier
                    .fillMaxSize()
                    .safeDrawingPadding()
                    .background(MaterialTheme.colorScheme.surfaceContainer),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    errorMessage,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        // Returning here skips the workspace and every dialog, including the progress dialogs. The
        // back handlers registered above stay active.
        return
    }

    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)) {
        // maxWidth and maxHeight are measured inside the safe-drawing insets, so the canvas size
        // passed down leaves out system bars and cutouts.
        BoxWithConstraints(
            Modifier
                .fillMaxSize()
                .safeDrawingPadding()
                .background(MaterialTheme.colorScheme.surfaceContainer),
        ) {
            EditorWorkspace(
                uiState = uiState,
                viewModel = viewModel,
                currentLayers = { currentLayers },
                currentViewModel = { currentViewModel },
                canvasWidth = maxWidth,
                canvasHeight = maxHeight,
                onOpenTool = onOpenTool,
                onBack = handleBack,
                onShowInfo = { showInfoDialog = true },
                onExit = requestExit,
            )
        }
    }

    // The title, subtitle, size and background are read fresh from uiState on each recomposition,
    // so changes made through the view model show up while the dialog is open.
    if (showInfoDialog) {
        ShowDetailSheet(
            title = uiState.title,
            subtitle = uiState.subtitle,
            width = uiState.canvas.width,
            height = uiState.canvas.height,
            background = uiState.background,
            onDismiss = { showInfoDialog = false },
            onInfoChange = { title, subtitle -> viewModel.updateInfo(title, subtitle) },
            onSizeChange = { width, height -> viewModel.resizeCanvas(width, height) },
            onBackgroundChange = { viewModel.setBackground(it) },
        )
    }

    if (uiState.closeRequested) {
        // Tapping outside this dialog exits without saving, the same as its 退出 button. Only 继续编辑
        // keeps the editor open, by calling cancelClose.
        AlertDialog(
            onDismissRequest = { viewModel.exit(false, onClosed) },
            confirmButton = {
                TextButton(onClick = { viewModel.cancelClose() }) { Text("继续编辑") }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.exit(false, onClosed) }) { Text("退出") }
            },
            title = { Text("退出编辑") },
            text = { Text("确定要退出编辑吗？") },
        )
    }

    if (showLeaveDialog) {
        // 保存并退出 goes through requestExit(true), so a save can still be stopped by an exit warning.
        // 不保存 calls exit(false) directly and skips that check.
        AlertDialog(
            onDismissRequest = { showLeaveDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showLeaveDialog = false
                        requestExit(true)
                    },
                ) { Text("保存并退出") }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showLeaveDialog = false
                        viewModel.exit(false, onClosed)
                    },
                ) { Text("不保存") }
            },
            title = { Text("有未保存的修改") },
            text = { Text("退出前是否保存？") },
        )
    }

    val warning = exitWarning
    if (warning != null) {
        // The warning is captured in a local first, so exitAnyway gets the same object even though
        // exitWarning is cleared before the call.
        AlertDialog(
            onDismissRequest = { exitWarning = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        exitWarning = null
                        viewModel.exitAnyway(warning, onClosed)
                    },
                ) { Text("继续") }
            },
            dismissButton = {
                TextButton(onClick = { exitWarning = null }) { Text("取消") }
            },
            title = { Text("注意") },
            text = { Text("部分内容可能无法保存。") },
        )
    }

    if (uiState.warnings.isNotEmpty()) {
        // Every pending warning is joined one per line into a single dialog. Both dismissal paths
        // call clearWarnings, and 重试 calls retry.
        AlertDialog(
            onDismissRequest = { viewModel.clearWarnings() },
            confirmButton = {
                TextButton(onClick = { viewModel.clearWarnings() }) { Text("确定") }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.retry() }) { Text("重试") }
            },
            title = { Text("提示") },
            text = { Text(uiState.warnings.joinToString("\n")) },
        )
    }

    // The progress dialogs' 取消 buttons are the first commit's ImageBlock kinds 1 (the save), 2 (the
    // project font's 保存到字体库) and 3 (the cloud fonts' download), which read the state from a
    // MutableState.
    val uiStateHolder = remember(uiState) { mutableStateOf<Any?>(uiState) }

    if (uiState.isExporting) {
        // The empty onDismissRequest and confirmButton mean tapping outside or pressing back
        // cannot close a progress dialog. Only the cancel block or a change in isExporting removes
        // it.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {},
            dismissButton = {
                ImageBlock(viewModel, uiStateHolder, 2).invoke(androidx.compose.runtime.currentComposer, 0)
            },
            title = { Text("正在导出") },
            text = { LinearProgressIndicator(progress = { uiState.progress }) },
        )
    }

    if (uiState.isSaving) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {},
            dismissButton = {
                ImageBlock(viewModel, uiStateHolder, 1).invoke(androidx.compose.runtime.currentComposer, 0)
            },
            title = { Text("正在保存") },
            text = { LinearProgressIndicator(progress = { uiState.progress }) },
        )
    }

    if (uiState.isImporting) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {},
            dismissButton = {
                ImageBlock(viewModel, uiStateHolder, 3).invoke(androidx.compose.runtime.currentComposer, 0)
            },
            title = { Text("正在导入") },
            text = { LinearProgressIndicator(progress = { uiState.progress }) },
        )
    }
}

/**
 * Returns [value] as a fraction of [total], clamped so that an item of [actualSize]
 * centred there stays inside [total] minus the given start and end insets.
 */
fun clampedFraction(
    value: Float,
    total: Float,
    actualSize: Float,
    minFraction: Float,
    maxFraction: Float,
): Float {
    // With a zero or negative total or size, no pixel bounds can be worked out, so the raw
    // fraction is just clamped to 0..1.
    if (total <= 0f || actualSize <= 0f) {
        return value.coerceIn(0f, 1f)
    }

    // The bounds are computed in pixels. The two margin arguments are added and subtracted as
    // pixel amounts, and negative margins count as zero. For example, with total 1000, size 100
    // and margins 20 and 30, the bounds are 70 and 920.
    val halfPx = actualSize / 2f
    val minPx = minFraction.coerceAtLeast(0f) + halfPx
    val maxPx = total - maxFraction.coerceAtLeast(0f) - halfPx

    // When the item plus margins is wider than total, the start bound wins. For example, total
    // 100, size 120 and margin 0 give 60 / 100 = 0.6.
    if (minPx > maxPx) {
        return minPx / total
    }

    // Continuing the example: value 0.05 becomes 50 px, which is raised to 70, so the result is
    // 0.07. Value 0.5 stays at 500, so the result is 0.5.
    val clamped = (value * total).coerceIn(minPx, maxPx)
    return clamped / total
}
