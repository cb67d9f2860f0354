@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w

import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.defaultMinSize

/** foundation-layout's Arrangement (R8's w.i_2): c = Top, g = spacedBy(dp). */
object i_2 {
    /** GUESS: Center (Arrangement's members in declaration order: Start a, End b, Top c, Bottom d, Center e); jc kind 1's row. */
    val e: Arrangement.HorizontalOrVertical get() = Arrangement.Center

    @JvmField val a: Arrangement.Horizontal = Arrangement.Start

    val c: Arrangement.Vertical get() = Arrangement.Top

    /** End (app/ui/ComposeLambda.kt's card title row's trailing content). */
    val b: Arrangement.Horizontal get() = Arrangement.End

    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = compose.Arrangement.spacedBy(space)

    /** Field g = SpaceBetween (ComposeBlockHolder's label-and-percentage rows). */
    val g: Arrangement.HorizontalOrVertical get() = Arrangement.SpaceBetween
}

/** ColumnKt (w.t_2): a = columnMeasurePolicy. */
object t_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        compose.ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** BoxKt (w.o_2): d = maybeCachedBoxMeasurePolicy, a = Box(modifier). */
object o_2 {
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    /** Box(modifier) with no content (adapter compose.BoxKt; app/ble/connection/ContentLambda3.kt kind 2's indicator). */
    fun a(modifier: Modifier, composer: Composer, changed: Int) = compose.BoxKt.Box(modifier, composer, changed)
}

/** SizeKt (w.y1_2): field c = fillMaxSize(), c(m, f) = fillMaxWidth(f), m(m, dp) = size(dp). */
object y1_2 {
    /**
     * defaultMinSize(minWidth, minHeight) with its default bits (bit 0 = minWidth unspecified, bit 1 =
     * minHeight): jc kind 1 is material3 ToggleButton's content row, whose bytecode calls
     * `SizeKt.defaultMinSize-VpY3zN4$default(Modifier, 0, ToggleButtonDefaults.MinHeight, 1)` (javap).
     */
    @JvmStatic
    fun b(modifier: Modifier, min: Float, max: Float, default: Int): Modifier =
        modifier.defaultMinSize(if (default and 1 != 0) Dp.Unspecified else min.dp, if (default and 2 != 0) Dp.Unspecified else max.dp)

    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun m(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** n(m, width, height) = size(width, height) (app.ble.connection.ProgressIndicatorKt: the linear indicators' container). */
    @JvmStatic
    fun n(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    /** d(m, dp) = height(dp) (ComposeLambda kind 14's spacer and items). */
    fun d(modifier: Modifier, height: Float): Modifier = compose.SizeKt.height(modifier, height)

    fun m(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    fun q(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** width(dp) in whole dp (app.ui.ComposableSingletons' icon-and-label spacers). */
    @JvmStatic
    fun q(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)
    /** t = wrapContentHeight() (ElementPanelContent's list panel; GUESS: which wrap of R8's merged SizeKt). */
    fun t(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** Field b = fillMaxHeight() (ElementPanelContent's title panel). */
    val b: Modifier get() = Modifier.fillMaxHeight()

    /** widthIn(min, max) (app/ble/connection/ContentLambda3.kt kind 12: the 新建模板 dialog's body, 260 to 420). */
    fun e(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(min.dp, max.dp)

    /** p = sizeIn(minWidth, minHeight, maxWidth) with the default bits (bit 1 minHeight, bit 2 maxWidth; BasicAlertDialog's box, ComposeBlockHolder kind 2). */
    fun p(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, default: Int): Modifier = modifier.sizeIn(
        minWidth.dp, if (default and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else minHeight.dp,
        if (default and 4 != 0) androidx.compose.ui.unit.Dp.Unspecified else maxWidth.dp,
    )

    /** GUESS: r = widthIn(min, max) with the default bits (ComposeBlockHolder kind 4's sheet column). */
    @JvmStatic
    fun r(modifier: Modifier, min: Float, max: Float, default: Int): Modifier = modifier.widthIn(
        if (default and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp, if (default and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp,
    )
}

/**
 * R8's merged layout functions (w.c_2): k = aspectRatio, A = padding(horizontal, vertical),
 * b = FlowRow (compiled form with the caller's changed and default bits).
 */
object c_2 {
    /** padding(PaddingValues) (jc kind 1). */
    @JvmStatic
    fun y(modifier: Modifier, padding: androidx.compose.foundation.layout.PaddingValues): Modifier = modifier.padding(padding)

    /** padding(horizontal, vertical) with its default bits (jc kinds 5 and 10's rows). */
    @JvmStatic
    fun B(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier =
        compose.PaddingKt.padding(modifier, horizontal, vertical, default)

    /** padding(all) in dp (a whole dp: ElementPanelContent's add menu, AnimatedVisibilityLambda's button). */
    fun z(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)

    /** Spacer(modifier). */
    @JvmStatic
    fun h(composer: Composer, modifier: Modifier) = compose.SpacerKt.Spacer(modifier, composer, 0)

    fun k(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean): Modifier =
        modifier.aspectRatio(ratio, matchHeightConstraintsFirst)

    fun A(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        compose.PaddingKt.padding(modifier, horizontal, vertical)

    /** padding(horizontal, vertical) in whole dp (app.ui.ComposableSingletons kind 0's box). */
    fun A(modifier: Modifier, horizontal: Int, vertical: Int): Modifier =
        compose.PaddingKt.padding(modifier, horizontal.toFloat(), vertical.toFloat())

    /** z = padding(all) (ComposeLambda's card). */
    fun z(modifier: Modifier, all: Float): Modifier = compose.PaddingKt.padding(modifier, all)

    /** D = padding(start, top, end, bottom) with the default bits (ComposeLambda kind 10's title column). */
    fun D(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        compose.PaddingKt.padding(modifier, start, top, end, bottom, default)

    fun b(
        modifier: Modifier,
        horizontalArrangement: Arrangement.Horizontal,
        verticalArrangement: Arrangement.Vertical,
        itemVerticalAlignment: Alignment.Vertical?,
        maxItemsInEachRow: Int,
        maxLines: Int,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val body = compose.asComposable<Function3<FlowRowScope, Composer, Int, Unit>>(content)
        compose.FlowLayoutKt.FlowRow(
            modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment ?: Alignment.Top,
            maxItemsInEachRow, maxLines, body, composer, changed, default,
        )
    }

    /** w = offset(x, y) in dp (ElementPanelContent's sliding title panel). */
    fun w(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

    /**
     * ContentLambda3's names: H = width(IntrinsicSize) (kind 0, material3's dropdown menu column:
     * padding, width(IntrinsicSize.Max), verticalScroll), s = height(IntrinsicSize.Min) (kind 3
     * reads IntrinsicSize.Min just before it).
     */
    fun H(modifier: Modifier, intrinsicSize: androidx.compose.foundation.layout.IntrinsicSize): Modifier = modifier.width(intrinsicSize)

    fun s(): Modifier = Modifier.height(androidx.compose.foundation.layout.IntrinsicSize.Min)

    /** o = consumeWindowInsets(insets) (app.ble.connection.BottomSheetContent: the sheet consumes its SheetWindowInsets). */
    @JvmStatic
    fun o(modifier: Modifier, insets: androidx.compose.foundation.layout.WindowInsets): Modifier = modifier.consumeWindowInsets(insets)

    /** J = windowInsetsPadding(insets) (ComposeBlockHolder kinds 3 and 4). */
    fun J(modifier: Modifier, insets: androidx.compose.foundation.layout.WindowInsets): Modifier = modifier.windowInsetsPadding(insets)
}
