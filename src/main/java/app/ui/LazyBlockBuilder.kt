package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Dp
import app.device.actions.DeviceActionGroupBuilder
import app.activation.ProvisionController
import app.device.actions.DeviceActionLambda
import androidx.compose.material3.ColorScheme
import app.core.AppHelpers
import app.download.DownloadResult
import app.firmware.FirmwareCatalogGroupState
import app.firmware.FirmwareCatalogItemState
import app.firmware.FirmwareLocalState
import app.firmware.FirmwareManager
import app.storage.StorageType
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import painter.PainterState
import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.BleDeviceInfo

/**
 * One single-argument callback whose work is picked by branch. The seven fields are cast
 * differently per branch, so each constructor must store its arguments in the slots that branch
 * reads.
 */
class LazyBlockBuilder(
    val input: Any?,
    val lookup: Any?,
    val extra: Any?,
    val callbackA: Any?,
    val callbackB: Any?,
    val state: Any?,
    val branch: Int,
) : (Any?) -> Any {

    /**
     * onEdit goes to callbackB and onAction to state, the slots that branch 0 casts them from.
     */
    constructor(
        groups: List<*>,
        historyMap: Map<*, *>,
        deviceMap: Map<*, *>,
        onSelect: Function1<*, *>,
        onAction: Function2<*, *, *>,
        onEdit: Function1<*, *>,
    ) : this(groups, historyMap, deviceMap, onSelect, onEdit, onAction, 0)

    /**
     * measureResults goes to input and placeables to lookup, the order the final branch expects.
     * measurePolicy is foundation-layout's Box measure policy, which is file-private there: its
     * alignment is passed instead.
     */
    constructor(
        placeables: Array<Placeable?>,
        measureResults: List<*>,
        constraints: MeasureScope,
        contentSize: Ref.IntRef,
        alignment: Ref.IntRef,
        measurePolicy: Alignment,
    ) : this(measureResults, placeables, constraints, contentSize, alignment, measurePolicy, 6)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any {
        when (branch) {
            0 -> {
                val groups = input as List<*>
                val historyMap = lookup as Map<*, *>
                val deviceMap = extra as Map<*, *>
                val onSelect = callbackA as Function1<*, *>
                val onEdit = callbackB as Function1<*, *>
                val onAction = state as Function2<*, *, *>
                val scope = receiver as LazyStaggeredGridScope
                for (group in groups) {
                    val firmwareGroup = group as FirmwareCatalogGroupState
                    // The header key varies only by the group key, so each group needs its own key
                    // for the keys to differ. (The span R8 folded into the call: the full line, GUESS.)
                    scope.item(
                        key = "group_" + firmwareGroup.key,
                        span = StaggeredGridItemSpan.FullLine,
                        content = (composableLambdaInstance(304345233, true, CatalogGroupHeader(firmwareGroup)) as Any)
                            .let { compose.asComposable<@Composable LazyStaggeredGridItemScope.() -> Unit>(it) },
                    )
                    val items = firmwareGroup.firmwares
                    // LazyDsl's items(list, key, contentType) expansion, written out: the key of
                    // the item at an index (the firmware's own key), and no content type (the
                    // default `{ null }`).
                    val keyTransform: (Int) -> Any = { index -> (items[index] as FirmwareCatalogItemState).key }
                    val contentTransform: (Int) -> Any? = { _ -> null }
                    // The item body is DeviceItemLambda.kt's firmwareItemContent (item, local state by
                    // id, icon bytes by key, then the three callbacks in this order); the returned
                    // lambda is already a composable lambda, so it is passed on as it is.
                    val contentFunction = firmwareItemContent(
                        items as List<FirmwareCatalogItemState>,
                        historyMap as Map<String, FirmwareLocalState>,
                        deviceMap as Map<String, androidx.compose.ui.graphics.ImageBitmap?>,
                        onSelect as (FirmwareCatalogItemState) -> Unit,
                        onAction as (FirmwareCatalogItemState, Boolean) -> Unit,
                        onEdit as (FirmwareCatalogItemState) -> Unit,
                    )
                    // LazyStaggeredGridScope.items adds the interval (key, type, no span, content).
                    scope.items(
                        count = items.size,
                        key = keyTransform,
                        contentType = contentTransform,
                        span = null,
                        itemContent = (contentFunction as Any) .let { compose.asComposable<@Composable LazyStaggeredGridItemScope.(Int) -> Unit>(it) },
                    )
                }
                return Unit
            }
            1 -> {
                val renderParams = input as PainterState
                val lastXRef = lookup as Ref.FloatRef
                val pendingLayerRef = extra as Ref.ObjectRef<Any?>
                val onDraw = callbackA as Path
                val cornerRadius = callbackB as Outline.Rounded
                val barColor = state as Brush
                val onDrawLambda = receiver as DrawScope
                val strokeWidth = (renderParams.onError!!.invoke() as Dp).value
                // A zero stroke width still reserves 1 pixel. Otherwise the converted width is
                // rounded up, so 2.3 becomes 3.
                val minReservePx =
                    if (Dp(strokeWidth) == Dp(0.0f)) {
                        1.0f
                    } else {
                        ceil(with(onDrawLambda) { Dp(strokeWidth).toPx() }.toDouble()).toFloat()
                    }
                val minDimension = onDrawLambda.size.minDimension
                val offsetPx = ceil(
                    with(onDrawLambda) { (renderParams.onLoading!!.invoke() as Dp).toPx() }.toDouble()
                ).toFloat()
                val totalPadding = 2.0f
                // The reserve is capped by the rounded-up half of what the inset leaves of the
                // smaller side. A negative result is clamped to 0 below.
                val rawBarWidth = min(
                    minReservePx,
                    ceil(((minDimension - offsetPx * totalPadding) / totalPadding).toDouble()).toFloat(),
                )
                val barWidthPx = if (rawBarWidth < 0.0f) 0.0f else rawBarWidth
                val maxWidthPx = ceil(
                    with(onDrawLambda) { (renderParams.onLoading!!.invoke() as Dp).toPx() }.toDouble()
                ).toFloat()
                // With no offset and a stroke wider than half the size, only the outer shape is used.
                val isOverflow =
                    maxWidthPx == 0.0f &&
                        totalPadding * barWidthPx > onDrawLambda.size.minDimension
                // lastXRef and pendingLayerRef live across calls, so the path is rebuilt only when
                // the width changes. Otherwise the cached path is drawn again.
                if (lastXRef.element != barWidthPx) {
                    val topLeft = cornerRadius.roundRect
                    onDraw.reset()
                    onDraw.addRoundRect(
                        createInsetRoundedRect(maxWidthPx, topLeft),
                    )
                    if (!isOverflow) {
                        val bottomLeft = Path()
                        bottomLeft.addRoundRect(
                            createInsetRoundedRect(maxWidthPx + barWidthPx, topLeft),
                        )
                        onDraw.op(onDraw, bottomLeft, PathOperation.Difference)
                    }
                    pendingLayerRef.element = onDraw
                    lastXRef.element = barWidthPx
                }
                // This runs on every call, with either the new path or the cached one.
                onDrawLambda.drawPath(pendingLayerRef.element as Path, barColor)
                return Unit
            }
            2 -> {
                val urlInfo = input as Ref.LongRef
                val storage = lookup as FirmwareManager
                val migrated = storage.storage
                val safeFileName = extra as String
                val localFileInfo = callbackA as Ref.LongRef
                val outputStreamRef = callbackB as Ref.ObjectRef<Any?>
                val logTag = state as String
                val progress = receiver as DownloadResult
                // A partial file that cannot be resumed is discarded.
                if (!progress.isPartial && urlInfo.element > 0L) {
                    urlInfo.element = 0L
                    migrated.deleteFile(safeFileName)
                }
                // A negative content length is stored as 0.
                val totalBytes =
                    if (progress.contentLength < 0L) 0L else progress.contentLength
                localFileInfo.element = totalBytes
                val downloadAction: (FirmwareLocalState) -> FirmwareLocalState =
                    { it.copy(size = localFileInfo.element, remoteDownloadUrl = logTag) }
                // The state update comes before the output stream is opened.
                storage.updateFile(
                    safeFileName,
                    downloadAction,
                )
                // If the response is not partial, the offset was zeroed above, so a stale offset
                // can never make this true. Only a partial response with a kept offset passes true
                // to openOutputStream.
                val resumable = progress.isPartial && urlInfo.element > 0L
                outputStreamRef.element = if (resumable) {
                    AppHelpers.openOutputStream(
                        StorageType.FILES,
                        migrated.downloadPath(safeFileName),
                        true,
                    )
                } else {
                    AppHelpers.openOutputStream(
                        StorageType.FILES,
                        migrated.downloadPath(safeFileName),
                        false,
                    )
                }
                return Unit
            }
            3 -> {
                val devices = input as List<*>
                val map = lookup as Map<*, *>
                val suotaDevice = extra as BleDeviceInfo?
                val onSelectBle = callbackA as Function1<*, *>
                val onSelectWeb = callbackB as Function1<*, *>
                val onSelectSuota = state as Function1<*, *>
                val lazyScope = receiver as LazyListScope
                // One lazy entry per device, with keys and content taken from the same list.
                // Written out as for branch 0: the device's MAC address as the key (GUESS), no
                // content type.
                val empty: (Int) -> Any = { index -> (devices[index] as BleDeviceInfo).address }
                lazyScope.items(
                    devices.size,
                    empty,
                    { _ -> null },
                    // DeviceItemLambda.kt's deviceItemContent, already a composable lambda.
                    (deviceItemContent(
                        devices as List<BleDeviceInfo>,
                        map as Map<String, BleConnectionInfo>,
                        suotaDevice as BleDeviceInfo?,
                        onSelectBle as (BleDeviceInfo) -> Unit,
                        onSelectWeb as (BleDeviceInfo) -> Unit,
                        onSelectSuota as (BleDeviceInfo) -> Unit,
                    ) as Any) .let { compose.asComposable<@Composable LazyItemScope.(Int) -> Unit>(it) },
                )
                return Unit
            }
            4 -> {
                // A cached ring draw (a RoundRect path less the same rect shrunk by a width, Path.op
                // Difference, drawn with a brush): foundation's border path (BorderKt's private
                // createRoundRectPath / createInsetRoundedRect / shrink-Kibmq7A, the fill when twice the
                // width passes the smaller side, javap of 1.10.0) rebuilt in the draw block when a width
                // read there changes; that width's holder g3.q_2.c, a g0.q_2, is of the package g0 of the
                // style node g0.t_2 that app/ui/DispatchLambda kind 4 walks under "StyleOuterNode" (g0.e_2
                // its merged style, g0.f_2 its defaults), a library no served jar holds. No caller in the
                // program constructs it.
                throw IllegalStateException("LazyBlockBuilder kind 4 is not written")
            }
            5 -> {
                val attempt1Count = input as String
                val attempt1Text = lookup as String
                val colors = extra as ColorScheme
                val attempt2Count = callbackA as String
                val attempt2Text = callbackB as String
                val onSelect = state as ProvisionController
                val groupBuilder = receiver as DeviceActionGroupBuilder
                val attempt1Icon = u2.b_2.o()
                // Both items share the same two colours and differ only in text, icon and the
                // action id passed (6 or 7).
                groupBuilder.addAction(
                    attempt1Count,
                    attempt1Text,
                    attempt1Icon,
                    colors.primary,
                    colors.onPrimary,
                    DeviceActionLambda(onSelect, 6),
                )
                val attempt2Icon = u2.b_2.l()
                groupBuilder.addAction(
                    attempt2Count,
                    attempt2Text,
                    attempt2Icon,
                    colors.primary,
                    colors.onPrimary,
                    DeviceActionLambda(onSelect, 7),
                )
                return Unit
            }
            else -> {
                val placeables = lookup as Array<Placeable?>
                val measureResults = input as List<*>
                val constraints = extra as MeasureScope
                val contentSize = callbackA as Ref.IntRef
                val alignment = callbackB as Ref.IntRef
                val measurePolicy = state as Alignment
                val placementScope = receiver as Placeable.PlacementScope
                // k walks measureResults in step with placeables, so measureResults must be at
                // least as long. A null placeable fails the cast.
                var k = 0
                for (placeable in placeables) {
                    placementScope.placeInBox(
                        placeable as Placeable,
                        measureResults[k] as Measurable,
                        constraints.layoutDirection,
                        contentSize.element,
                        alignment.element,
                        measurePolicy,
                    )
                    k++
                }
                return Unit
            }
        }
    }
}

/**
 * roundedRect (at the origin) inset by widthPx on every side, each corner radius shrunk by
 * widthPx and held at zero or more: the inner edge of a border of that width.
 */
private fun createInsetRoundedRect(widthPx: Float, roundedRect: RoundRect) =
    RoundRect(
        left = widthPx,
        top = widthPx,
        right = roundedRect.width - widthPx,
        bottom = roundedRect.height - widthPx,
        topLeftCornerRadius = roundedRect.topLeftCornerRadius.shrink(widthPx),
        topRightCornerRadius = roundedRect.topRightCornerRadius.shrink(widthPx),
        bottomLeftCornerRadius = roundedRect.bottomLeftCornerRadius.shrink(widthPx),
        bottomRightCornerRadius = roundedRect.bottomRightCornerRadius.shrink(widthPx),
    )

private fun CornerRadius.shrink(value: Float): CornerRadius =
    CornerRadius(max(0f, this.x - value), max(0f, this.y - value))

/**
 * foundation-layout Box.kt's private placeInBox: the child goes where its own Modifier.align
 * alignment (else the box's) puts a child of its size in a box of boxWidth x boxHeight.
 */
private fun Placeable.PlacementScope.placeInBox(
    placeable: Placeable,
    measurable: Measurable,
    layoutDirection: LayoutDirection,
    boxWidth: Int,
    boxHeight: Int,
    alignment: Alignment,
) {
    val childAlignment = boxChildAlignment(measurable) ?: alignment
    val position = childAlignment.align(
        IntSize(placeable.width, placeable.height),
        IntSize(boxWidth, boxHeight),
        layoutDirection,
    )
    placeable.place(position)
}

/**
 * Modifier.align's alignment: the child's parent data is foundation-layout's BoxChildDataNode,
 * a class private to Box.kt, so its public getAlignment() is read reflectively.
 */
private fun boxChildAlignment(measurable: Measurable): Alignment? {
    val data = measurable.parentData ?: return null
    if (data.javaClass.name != "androidx.compose.foundation.layout.BoxChildDataNode") return null
    return runCatching {
        data.javaClass.getMethod("getAlignment").apply { isAccessible = true }.invoke(data) as Alignment?
    }.getOrNull()
}

/**
 * Branch 0's group header item: the catalog group's card (FileListKt.CatalogGroupCard, whose only
 * use this is) in the full-line header slot, in compiled form (item scope, composer, changed).
 * The modifier is the empty one (GUESS: the card fills the width itself).
 */
private class CatalogGroupHeader(
    private val group: FirmwareCatalogGroupState,
) : (LazyStaggeredGridItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyStaggeredGridItemScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            // 48: the modifier argument is static.
            CatalogGroupCard(group, Modifier, composer, 48)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
