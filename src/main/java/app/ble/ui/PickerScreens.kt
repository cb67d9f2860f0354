/*
 * Draws the image picker as two horizontal strips, the local history and the cloud presets, with
 * three confirmation dialogs. It reads every list, switch value and active request from the
 * ImageHistoryViewModel flows and sends each tap, refresh, delete and switch change back to that
 * view model. A tile's border shows which history entry or preset matches the active request.
 * Long-pressing a history entry or a downloaded preset, or turning history off while entries
 * exist, only sets a state value; the matching dialog then renders from that value and performs
 * the change on confirm.
 */
package app.ble.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Refresh
import app.fetch.CloudImage
import app.fetch.CloudPreset
import app.fetch.HistorySource
import app.fetch.ImageHistoryViewModel
import app.i18n.StringResources
import app.ui4.decodeBitmap

// The tiles' icons: the code's app.ui.icons.BadgeIcon / RefreshIcon are defined nowhere; the
// material Check (downloaded mark, a guess) and Refresh stand for them.
private val BadgeIcon = Icons.Default.Check
private val RefreshIcon = Icons.Default.Refresh

/**
 * One square side used by every tile and by the add button, and also the height of the cloud
 * preset row.
 */
val PreviewSize = 76.dp

/**
 * Shows a cloud preset thumbnail cropped to fill the tile. While its download runs and no
 * thumbnail can be drawn, a small spinner appears instead. If there is no thumbnail and no
 * download, the tile shows only its background colour. isPlayingEffect only controls the highlight
 * border.
 */
@Composable
fun ImagePreview(
    image: CloudImage,
    isPlayingEffect: Boolean,
    onRetry: () -> Unit,
    onWarning: () -> Unit,
) {
    val bytes = image.thumbnail
    // A cloud picture is loading while its download runs.
    val loading = image.downloadProgress != null
    // remember compares the ByteArray key by reference, so a new array with the same content is
    // decoded again. bitmap stays null when there is no thumbnail or decodeBitmap returns null.
    val bitmap = remember(bytes) { bytes?.let { decodeBitmap(it) } }

    Box(Modifier.size(PreviewSize)) {
        // Tapping always calls onRetry. Long-press acts only on a downloaded picture (only a
        // stored file can be deleted).
        ActionButton(
            enabled = isPlayingEffect,
            onClick = onRetry,
            modifier = Modifier.fillMaxSize(),
            onLongClick = { if (image.isDownloaded) onWarning() },
        ) {
            // A decoded thumbnail wins over the spinner, so a preset that already has a thumbnail
            // shows no progress while it downloads.
            if (bitmap != null) {
                Image(
                    bitmap = bitmap,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            } else if (loading) {
                CircularProgressIndicator(Modifier.size(24.dp))
            }
        }
        // The badge marks a downloaded picture.
        if (image.isDownloaded) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(3.dp)
                    .size(18.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primary),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = BadgeIcon,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = MaterialTheme.colorScheme.onPrimary,
                )
            }
        }
    }
}

/**
 * Clickable rounded tile used for the add button, history entries and cloud presets. enabled only
 * adds a 2 dp primary border; clicks and long clicks are handled either way. With no onLongClick,
 * long presses are not handled separately.
 */
@Composable
fun ActionButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    onLongClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    val primary = MaterialTheme.colorScheme.primary
    val shape = MaterialTheme.shapes.small
    // Clipping comes before the border, background and click handling, so all three follow the
    // small shape's rounded corners.
    val clipped = modifier.clip(shape)
    var border: Modifier = Modifier
    if (enabled) {
        border = border.border(2.dp, primary, shape)
    }
    Box(
        modifier = clipped
            .then(border)
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .combinedClickable(onLongClick = onLongClick, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) { content() }
}

/**
 * Collects the view model flows once per composition. Three local states decide which dialog is
 * open: a history entry id for deletion, a preset name for deletion, and a flag for turning
 * history off.
 */
@Composable
fun PickerScreen(
    viewModel: ImageHistoryViewModel,
    onRequestPickImage: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val history by viewModel.history.collectAsState()
    val historyEnabled by viewModel.historyEnabled.collectAsState()
    val cloudPresets by viewModel.cloudPresets.collectAsState()
    // The active request is compared by equality with HistorySource(addedAt) or CloudPreset(name)
    // to decide which tile gets the border.
    val loading by viewModel.activeRequest.collectAsState()
    val controller = rememberLazyListState()

    // Holds the last seen history size across recompositions, so the effect below can tell growth
    // from shrinkage.
    val previousSize = remember { mutableIntStateOf(history.size) }
    // The long-pressed entry; the 删除 dialog's confirm (DeleteFileAction) clears it.
    val previewImageState = remember { mutableStateOf<Long?>(null) }
    var previewImage by previewImageState
    var requestError by remember { mutableStateOf<String?>(null) }
    var isPlayingEffect by remember { mutableStateOf(false) }

    // Scroll back to the newest entry when the history grows.
    LaunchedEffect(history.size) {
        if (history.size > previousSize.intValue) {
            controller.animateScrollToItem(0)
        }
        previousSize.intValue = history.size
    }

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = StringResources.get("我的图片"), style = MaterialTheme.typography.titleSmall)
                // Turning the switch off while entries exist only opens the confirmation dialog.
                // Turning it on, or off with an empty history, is applied at once. The switch
                // shows historyEnabled, so it stays on until the change is confirmed.
                LabeledSwitch(StringResources.get("历史记录"), historyEnabled) { checked ->
                    if (!checked && history.isNotEmpty()) {
                        isPlayingEffect = true
                    } else {
                        viewModel.setHistoryEnabled(checked)
                    }
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Passing enabled = false means the add button never gets the highlight border.
                ActionButton(
                    enabled = false,
                    onClick = onRequestPickImage,
                    modifier = Modifier.size(PreviewSize),
                ) {
                    Icon(imageVector = Icons.Default.Add, contentDescription = null)
                }
                LazyRow(
                    modifier = Modifier.weight(1f),
                    state = controller,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(history) { image ->
                        // Decoded again only when the entry's key or bytes change.
                        val bitmap = remember(image.addedAt, image.imageBytes) { decodeBitmap(image.imageBytes) }
                        // Only the entry whose addedAt matches the active history request is
                        // outlined.
                        ActionButton(
                            enabled = loading == HistorySource(image.addedAt),
                            onClick = { viewModel.applyHistory(image) },
                            modifier = Modifier.size(PreviewSize),
                            onLongClick = { previewImage = image.addedAt },
                        ) {
                            if (bitmap != null) {
                                Image(
                                    bitmap = bitmap,
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Crop,
                                )
                            }
                        }
                    }
                }
            }
        }
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = StringResources.get("云端预设"), style = MaterialTheme.typography.titleSmall)
                // Asks the view model to reload the preset list; the row updates when cloudPresets
                // emits.
                IconActionButton(
                    icon = RefreshIcon,
                    text = StringResources.get("刷新"),
                    onClick = { viewModel.refreshPresets() },
                    modifier = Modifier.size(28.dp),
                    iconModifier = Modifier.size(18.dp),
                )
            }
            LazyRow(
                modifier = Modifier.fillMaxWidth().height(PreviewSize),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(cloudPresets) { image ->
                    ImagePreview(
                        image = image,
                        isPlayingEffect = loading == CloudPreset(image.name),
                        onRetry = { viewModel.applyPreset(image) },
                        onWarning = { requestError = image.name },
                    )
                }
            }
        }
    }

    // Copying the delegated state into a local val allows the null check to smart-cast it. The
    // copied id is also what DeleteFileAction receives.
    val historyId = previewImage
    if (historyId != null) {
        AlertDialog(
            onDismissRequest = { previewImage = null },
            confirmButton = {
                TextButton(onClick = DeleteFileAction(viewModel, historyId, previewImageState)) { Text(StringResources.get("删除")) }
            },
            dismissButton = {
                TextButton(onClick = { previewImage = null }) { Text(StringResources.get("取消")) }
            },
            title = { Text(StringResources.get("删除")) },
            text = { Text(StringResources.get("历史记录")) },
        )
    }

    // The dialog text shows the preset name. Confirming deletes that preset, then clears the name,
    // which closes the dialog.
    val presetName = requestError
    if (presetName != null) {
        AlertDialog(
            onDismissRequest = { requestError = null },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.deletePreset(presetName)
                    requestError = null
                }) { Text(StringResources.get("删除")) }
            },
            dismissButton = {
                TextButton(onClick = { requestError = null }) { Text(StringResources.get("取消")) }
            },
            title = { Text(StringResources.get("云端预设")) },
            text = { Text(presetName) },
        )
    }

    // Only confirming turns history off; dismissing or cancelling closes the dialog and leaves
    // history on.
    if (isPlayingEffect) {
        AlertDialog(
            onDismissRequest = { isPlayingEffect = false },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.setHistoryEnabled(false)
                    isPlayingEffect = false
                }) { Text(StringResources.get("确定")) }
            },
            dismissButton = {
                TextButton(onClick = { isPlayingEffect = false }) { Text(StringResources.get("取消")) }
            },
            title = { Text(StringResources.get("历史记录")) },
            text = { Text(StringResources.get("历史记录")) },
        )
    }
}
