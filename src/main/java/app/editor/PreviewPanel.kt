/*
 * Shows the editor's device card and an upload dialog that previews an exported bitmap cut to the
 * chosen screen size, then sends it through a command session. ShowPreviewCard reads the
 * ImageConfig from the state holder, or from a local flow when there is none. It keeps the stored
 * preset in step with the connection type's preset list and opens PreviewUploadDialog when the
 * dialog flag is set. The dialog exports the editor image on the IO dispatcher, then rotates,
 * crops and pads it to device size. Sending is enabled only once a preset, a session, an idle
 * device and a rendered image are all present; preset changes from the card and the dialog go
 * through selectPreviewItem, which also sets the three-color flag.
 */
package app.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.createBitmap
import app.events.CommandSessionBase
import app.firmware2.DitherAlgorithm
import app.firmware2.FirmwareImageUploadPreset
import app.firmware2.ImageConfig
import app.firmware2.ScreenConfigs
import app.i18n.StringResources
import app.update.ConnectionType
import app.update.StateFlowHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers as AppDispatchers
import kotlin.math.ceil

// Java reads both as plain floats (SizeSelectContent: the upload preview box is at least
// previewHeight tall with no bitmap and at most previewWidth tall).
@get:JvmName("getPreviewWidth")
val previewWidth: Dp = 260.dp

@get:JvmName("getPreviewHeight")
val previewHeight: Dp = 120.dp

/**
 * dialogState is read here and also handed to the row content, so setting it to true from anywhere
 * shows PreviewUploadDialog, and the dialog's onDismiss sets it back to false.
 */
@Composable
fun ShowPreviewCard(
    viewModel: ProjectEditorViewModel,
    stateHolder: StateFlowHolder?,
    name: String?,
    path: String?,
    busy: Boolean,
    connectionType: ConnectionType?,
    deviceKey: String?,
    session: CommandSessionBase?,
    onOpenConnectSheet: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Local fallback flow, kept across recompositions and used only when no state holder is given;
    // every write below goes to stateHolder, so with a null holder the config stays at its
    // default.
    val configFlow = remember { MutableStateFlow(ImageConfig()) }
    // The holder's flow is cast to MutableStateFlow<ImageConfig>, and collectAsState recomposes
    // whenever any caller writes a new config into it.
    val config by ((stateHolder?.stateFlow() as MutableStateFlow<ImageConfig>?)?: configFlow).collectAsState()
    // Keyed on session, so a new session rebinds to its busyState; with no session a fresh false
    // flow makes the card look idle. The State object itself is also handed to the row content.
    val connectedState = remember(session) { session?.busyState ?: MutableStateFlow(false) }.collectAsState()
    val connected by connectedState
    // Session progress, treated as 0..100 below; it is 0 when there is no session.
    val progress by remember(session) { session?.progressState ?: MutableStateFlow(0) }.collectAsState()
    // Recomputed only when connectionType changes; a null type uses the same primary list as
    // PINGPING.
    val currentPresets = remember(connectionType) {
        when (connectionType) {
            ConnectionType.PINGPING -> ScreenConfigs.primaryScreenSpecs
            ConnectionType.QINGWU -> ScreenConfigs.secondaryScreenSpecs
            null -> ScreenConfigs.primaryScreenSpecs
        }
    }
    val selectedPreset = config.selectedPreset
    // Falls back to matching by screen size, so a preset taken from the other connection type's
    // list still maps to an entry here.
    val selectedPresetOrNull = currentPresets.firstOrNull { it == selectedPreset }
        ?: currentPresets.firstOrNull { it.screenSize == selectedPreset?.screenSize }
    // Held as a State object as well as delegated, so the same instance can be passed to the row
    // content.
    val dialogState = remember { mutableStateOf(false) }
    var dialogVisible by dialogState

    // Picks a default screen size once a device is known and none is chosen yet.
    LaunchedEffect(connectionType, deviceKey) {
        // Needs both a holder to write to and a known device key, and reruns whenever the
        // connection type or device key changes.
        if (stateHolder == null || deviceKey == null) return@LaunchedEffect
        // Reads the live flow value rather than the composed config, so a preset written since
        // this composition is not replaced by the default.
        if ((stateHolder.stateFlow().value as ImageConfig).selectedPreset != null) return@LaunchedEffect
        val presets = if (connectionType == ConnectionType.QINGWU) {
            ScreenConfigs.secondaryScreenSpecs
        } else {
            ScreenConfigs.primaryScreenSpecs
        }
        // The first entry becomes the default; an empty list leaves nothing selected.
        presets.firstOrNull()?.let { selectPreviewItem(stateHolder, it) }
    }
    // Only the screen size is a key, so switching to another preset of the same size does not
    // restart the effect below.
    val selectedSizeId = config.selectedPreset?.screenSize
    // Swaps the stored preset for the matching one of the current connection type's list.
    LaunchedEffect(connectionType, selectedSizeId) {
        // Example: a preset from the secondary list is stored and the type changes to PINGPING;
        // the primary entry with the same screenSize replaces it. selectPreviewItem returns early
        // when nothing changes, so the rewrite does not loop.
        val holder = stateHolder ?: return@LaunchedEffect
        val match = currentPresets.firstOrNull { it.screenSize == config.selectedPreset?.screenSize }
        // When this list has no entry of that size, the stored preset is left as it is.
        if (match != null) {
            selectPreviewItem(holder, match)
        }
    }
    // Share of the send still to go: progress 30 gives 1 - 0.3 = 0.7; values outside 0..100 clamp
    // the result to 0 or 1.
    val progressOverlayFraction = (1f - (progress.toFloat() / 100f).coerceIn(0f, 1f)).coerceIn(0f, 1f)
    // Sending (busyState true) wins, then a session with both name and path, else the neutral
    // surface; animateColorAsState fades between the three.
    val animatedContainer by animateColorAsState(
        targetValue = when {
            connected -> MaterialTheme.colorScheme.tertiaryContainer
            session != null && name != null && path != null -> MaterialTheme.colorScheme.primaryContainer
            else -> MaterialTheme.colorScheme.surfaceContainerHigh
        },
        label = "ContainerColorAnimation",
    )
    // Content colour follows the same three cases, kept as a State so it can be passed to the row
    // content as well as read here.
    val animatedContentState = animateColorAsState(
        targetValue = when {
            connected -> MaterialTheme.colorScheme.onTertiaryContainer
            session != null && name != null && path != null -> MaterialTheme.colorScheme.onPrimaryContainer
            else -> MaterialTheme.colorScheme.onSurfaceVariant
        },
        label = "ContentColorAnimation",
    )
    val animatedContent by animatedContentState
    // A 50 percent corner radius rounds the short sides fully into a pill shape.
    val previewShape = RoundedCornerShape(50)

    Surface(
        modifier = modifier,
        shape = previewShape,
        color = animatedContainer,
        contentColor = animatedContent,
        tonalElevation = 3.dp,
        shadowElevation = 3.dp,
    ) {
        // The first commit's device row (app.grid.TemplateEditorContent kind 1): the part still to
        // send veiled over the row while sending, the device label (name, or 连接中... / the missing
        // type or device), 切换设备 (the connect sheet) and 上传 (this dialog; 取消发送 while sending).
        app.grid.TemplateEditorContent(
            progressOverlayFraction, connectedState as androidx.compose.runtime.MutableState<*>, session, name, path, busy,
            onOpenConnectSheet, stateHolder, animatedContentState, dialogState,
        ).invoke(androidx.compose.runtime.currentComposer, 0)
    }

    if (dialogVisible) {
        // Gets selectedPresetOrNull, so a stored preset that matches no entry of this list, by
        // equality or by size, shows as no selection. The rotation callbacks add or subtract 90
        // without wrapping; the dialog normalizes the angle.
        PreviewUploadDialog(
            viewModel = viewModel,
            config = config,
            selectedPreset = selectedPresetOrNull,
            presets = currentPresets,
            session = session,
            sending = connected,
            onSelectPreset = { preset -> stateHolder?.let { selectPreviewItem(it, preset) } },
            onRotateLeft = {
                stateHolder?.let { it.stateFlow().value = config.copy(rotationDegrees = config.rotationDegrees - 90) }
            },
            onRotateRight = {
                stateHolder?.let { it.stateFlow().value = config.copy(rotationDegrees = config.rotationDegrees + 90) }
            },
            onDismiss = { dialogVisible = false },
        )
    }
}

/**
 * Local state holds the exported source image, whether the export is still running, and its error
 * text. rendered is derived from the source and previewConfig, and statusMessage picks the first
 * blocking reason in a fixed order; no reason means sending is enabled.
 */
@Composable
fun PreviewUploadDialog(
    viewModel: ProjectEditorViewModel,
    config: ImageConfig,
    selectedPreset: FirmwareImageUploadPreset?,
    presets: List<FirmwareImageUploadPreset>,
    session: CommandSessionBase?,
    sending: Boolean,
    onSelectPreset: (FirmwareImageUploadPreset) -> Unit,
    onRotateLeft: () -> Unit,
    onRotateRight: () -> Unit,
    onDismiss: () -> Unit,
) {
    var sourceImage by remember { mutableStateOf<TemplateEditorExportedBitmap?>(null) }
    // Starts true, so the first frame shows the generating status before the export effect has
    // run.
    var generating by remember { mutableStateOf(true) }
    var generationError by remember { mutableStateOf<String?>(null) }
    // sourceBitmap is always null here, so changes to it never change the remember key.
    // Dithering is off for both the preview and the upload, since this same config is sent.
    val previewConfig = config.copy(
        sourceBitmap = null,
        selectedPreset = selectedPreset,
        ditherAlgorithm = DitherAlgorithm.NONE,
    )

    // Keyed on the source image and the copied config, so a new preset or rotation re-renders from
    // the untouched source. It stays null until the export finishes, or while no preset is set.
    val rendered = remember(sourceImage, previewConfig) {
        sourceImage?.takeIf { previewConfig.hasPreset() }?.let { src ->
            val previewWidth = previewConfig.contentWidth().coerceIn(1, previewConfig.deviceWidth())
            val previewHeight = previewConfig.contentHeight().coerceIn(1, previewConfig.deviceHeight())
            // Builds a mutable copy from the exported pixel array; Android requires the array to
            // hold at least width * height entries.
            val workBitmap = Bitmap.createBitmap(src.pixels, src.width, src.height, Bitmap.Config.ARGB_8888)
            // Wraps any angle into 0..359: -90 gives ((-90 % 360) + 360) % 360 = 270, and 450
            // gives 90.
            val normalizedRotation = ((previewConfig.rotationDegrees % 360) + 360) % 360
            val rotatedBitmap = if (normalizedRotation == 0) {
                workBitmap
            } else {
                // Rotating about the origin moves part of the image into negative coordinates, so
                // the four corners are mapped to find where it lands.
                val rotationMatrix = Matrix().apply { postRotate(normalizedRotation.toFloat()) }
                val bounds = RectF(0f, 0f, workBitmap.width.toFloat(), workBitmap.height.toFloat())
                val points = floatArrayOf(
                    bounds.left, bounds.top,
                    bounds.right, bounds.top,
                    bounds.left, bounds.bottom,
                    bounds.right, bounds.bottom,
                )
                rotationMatrix.mapPoints(points)
                // Bounding box of the rotated corners sizes the rotated bitmap.
                val minX = points.filterIndexed { index, _ -> index % 2 == 0 }.min()
                val maxX = points.filterIndexed { index, _ -> index % 2 == 0 }.max()
                val minY = points.filterIndexed { index, _ -> index % 2 == 1 }.min()
                val maxY = points.filterIndexed { index, _ -> index % 2 == 1 }.max()
                // Example: a 200x100 image rotated by 90 maps x to -100..0 and y to 0..200, giving
                // a 100x200 bitmap; ceil and the minimum of 1 cover fractional and empty extents.
                val rotated = createBitmap(
                    ceil(maxX - minX).toInt().coerceAtLeast(1),
                    ceil(maxY - minY).toInt().coerceAtLeast(1),
                )
                // postTranslate applies after the rotation, shifting by the negative minimums so
                // the rotated image's top-left sits at 0,0 inside the new bitmap.
                rotationMatrix.postTranslate(-minX, -minY)
                // Filling with white first keeps any area the source does not cover white rather
                // than transparent.
                Canvas(rotated).apply { drawColor(Color.WHITE) }.drawBitmap(workBitmap, rotationMatrix, null)
                rotated
            }
            // Crops from the top-left at 1:1: only the overlap of the rotated image and the
            // content size is copied, and the rest stays white. A 100x200 image into a 120x80 box
            // copies 100x80.
            val croppedBitmap = createBitmap(previewWidth, previewHeight)
            val copyWidth = minOf(rotatedBitmap.width, previewWidth)
            val copyHeight = minOf(rotatedBitmap.height, previewHeight)
            Canvas(croppedBitmap).apply { drawColor(Color.WHITE) }.drawBitmap(
                rotatedBitmap,
                Rect(0, 0, copyWidth, copyHeight),
                Rect(0, 0, copyWidth, copyHeight),
                null,
            )

            val simulatedSrcWidth = previewConfig.contentWidth().coerceIn(1, previewConfig.deviceWidth())
            val simulatedSrcHeight = previewConfig.contentHeight().coerceIn(1, previewConfig.deviceHeight())
            val simulatedDstWidth = previewConfig.deviceWidth()
            val simulatedDstHeight = previewConfig.deviceHeight()
            // When the content already fills the device, the cropped bitmap is sent as is;
            // otherwise it is drawn unscaled at the top-left of a white, device-size bitmap.
            val simulatedBitmap =
                if (simulatedSrcWidth == simulatedDstWidth && simulatedSrcHeight == simulatedDstHeight) {
                    croppedBitmap
                } else {
                    val scaledBitmap = Bitmap.createBitmap(simulatedDstWidth, simulatedDstHeight, Bitmap.Config.ARGB_8888)
                    Canvas(scaledBitmap).apply {
                        drawColor(Color.WHITE)
                    }.drawBitmap(croppedBitmap, 0f, 0f, null)
                    scaledBitmap
                }

            // previewBitmap is only shown in the dialog. uploadBitmap is what gets
            // uploaded.
            TemplateEditorUploadBitmap(
                previewBitmap = croppedBitmap.asImageBitmap(),
                uploadBitmap = simulatedBitmap,
            )
        }
    }

    // Runs once per viewModel: exports the editor image on the IO dispatcher and stores it, or
    // keeps the exception message; generating turns false in both cases.
    LaunchedEffect(viewModel) {
        generating = true
        generationError = null
        try {
            // The result is cast to a nullable TemplateEditorExportedBitmap, so a null export
            // leaves rendered null and leads to the render-failed message.
            sourceImage = withContext(AppDispatchers.IO) { EditorSuspendTask(1, viewModel).invoke(this) } as TemplateEditorExportedBitmap?
        } catch (e: Exception) {
            generationError = e.message
        }
        generating = false
    }

    // The first matching reason wins: missing preset, no session, device sending, export running,
    // export error, then render failure. Any message disables sending and replaces the image.
    val statusMessage = when {
        selectedPreset == null -> StringResources.localize("请选择屏幕尺寸")
        session == null -> StringResources.localize("未连接可上传设备")
        sending -> StringResources.localize("设备正在发送中")
        generating -> StringResources.localize("正在生成浏览图")
        // An exception without a message stores null, so this case is skipped and a later one
        // applies.
        generationError != null -> generationError
        rendered == null -> StringResources.localize("浏览图生成失败")
        else -> null
    }
    val ready = statusMessage == null

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    if (rendered != null && session != null) {
                        // Sends the device-size bitmap together with the same config, whose dither
                        // is NONE. The completion callback is empty, and the dialog closes at once
                        // without waiting for it.
                        session.queryDevice(rendered.uploadBitmap, previewConfig) {}
                    }
                    onDismiss()
                },
                enabled = ready,
            ) {
                Text(text = StringResources.localize("发送"))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = StringResources.localize("取消"))
            }
        },
        title = { Text(text = StringResources.localize("浏览图")) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // One chip per preset of the current list; equality with the given selectedPreset
                // decides which chip is marked.
                presets.forEach { preset ->
                    ScreenSizeChip(
                        label = preset.screenSize.label(),
                        selected = preset == selectedPreset,
                        onClick = { onSelectPreset(preset) },
                    )
                }
                // The image shows only when nothing blocks sending, so a finished render stays
                // hidden while, for example, the device is sending.
                if (rendered != null && statusMessage == null) {
                    Image(bitmap = rendered.previewBitmap, contentDescription = null)
                } else if (statusMessage != null) {
                    Text(text = statusMessage)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Rotation stays available whenever no export is running and none has failed,
                    // even without a preset or session.
                    TextButton(onClick = onRotateLeft, enabled = !generating && generationError == null) {
                        Text(text = "-90°")
                    }
                    TextButton(onClick = onRotateRight, enabled = !generating && generationError == null) {
                        Text(text = "+90°")
                    }
                }
            }
        },
    )
}

/**
 * The check icon appears only on the selected chip; an unselected chip gets no leading icon at
 * all.
 */
@Composable
fun ScreenSizeChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(text = label) },
        leadingIcon = if (selected) {
            { Icon(imageVector = Icons.Default.Check, contentDescription = null) }
        } else {
            null
        },
    )
}

/**
 * Stores the preset together with a derived three-color flag: isScreen213 true gives false,
 * anything else gives true. It returns without writing when both already match, so the effects
 * above can call it repeatedly without emitting a new value.
 */
fun selectPreviewItem(stateHolder: StateFlowHolder, preset: FirmwareImageUploadPreset) {
    val current = stateHolder.stateFlow().value as ImageConfig
    val isThreeColor = !ScreenConfigs.isScreen213(preset)
    if (current.selectedPreset == preset && current.isThreeColor == isThreeColor) return
    // copy keeps the rotation and every other field of the current config.
    stateHolder.stateFlow().value = current.copy(
        selectedPreset = preset,
        isThreeColor = isThreeColor,
    )
}
