// SheetState's skipPartiallyExpanded / anchoredDraggableState, DraggableAnchorsConfig's keys and
// positions and Constraints.value are internal to their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ble.connection

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.Indication
import androidx.compose.material3.SheetState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.ota.BaseOtaState
import app.feed.TemplateCommunityDownloadState
import app.update.EpdSessionManager
import app.feed.TemplateCommunityMyItem
import app.feed.TemplateCommunityUploadState

// Names app/ble/connection/ComposeBlockHolder.kt reads from this package.

// The program kinds' fields on their in-build twins (community.PublishProgress,
// community.CommunityPost, upgrade.UpgradeTask, community.ProgressInfo, ble.BleRuntime).
internal val TemplateCommunityUploadState.title: String get() = name

internal val TemplateCommunityUploadState.stage: app.feed.UploadPhase get() = phase

internal val TemplateCommunityUploadState.fraction: Float? get() = progress

internal val TemplateCommunityMyItem.title: String get() = name

internal val BaseOtaState.state: app.ota.OtaResultKind get() = status

internal val BaseOtaState.message: String get() = errorMsg

/** The device's name, or its address while it has none (as the OTA state is made with either). */
internal val BaseOtaState.name: String get() = deviceName ?: deviceAddress

// The default kind's titled progress (community.ProgressInfo): the running template download.
internal val TemplateCommunityDownloadState.title: String get() = name

internal val TemplateCommunityDownloadState.fraction: Float? get() = progress

// Kind 14's runtime (ble.BleRuntime = AppContainer): its controller's selection and manager.
internal val EpdSessionManager.selectedMacs: MutableSet<String> get() = pendingRemovals

internal val EpdSessionManager.manager: qbsg.top.ble.BleManagerFacade? get() = facade

/** Typography.o = labelSmall (styles in constructor order, see y0.TypographyFields). */
internal val Typography.o: TextStyle get() = labelSmall

// Kind 0, material3's modal sheet anchors (ModalBottomSheet's draggableAnchors lambda).
/** ka.a = SheetState.skipPartiallyExpanded. */
internal val SheetState.a: Boolean get() = skipPartiallyExpanded

/**
 * ka.d = SheetState.anchoredDraggableState (material3 1.5.0-alpha18: a MaterialAnchoredDraggableState
 * over foundation's AnchoredDraggableState, its public anchoredDraggableState).
 */
internal val SheetState.d: AnchoredDraggableState<androidx.compose.material3.SheetValue> get() = anchoredDraggableState.anchoredDraggableState

/** AnchoredDraggableState.e: its current value's state (read as a State). */
internal val AnchoredDraggableState<*>.e: State<Any?>
    get() {
        val draggable = this
        return object : State<Any?> {
            override val value: Any? get() = draggable.currentValue
        }
    }

/** DraggableAnchorsConfig: a(key, position) = at, a = keys, b = positions. */
internal fun <T> DraggableAnchorsConfig<T>.a(key: T, position: Float) = with(this) { key at position }

internal val <T> DraggableAnchorsConfig<T>.a: List<T> get() = keys

internal val DraggableAnchorsConfig<*>.b: FloatArray get() = positions

/** DraggableAnchors.c = hasPositionFor. */
internal fun <T> DraggableAnchors<T>.c(key: T): Boolean = hasPositionFor(key)

/** Modifier.c = then (ComposeBlockHolder kind 2). */
internal fun androidx.compose.ui.Modifier.c(other: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = then(other)

/** IntSize's packed value (s3.l_2.a). */
internal val IntSize.a: Long get() = packedValue

// Kind 12, LazyVerticalGrid's column split (rememberColumnWidthSums over GridCells.Fixed(3)).
/** Constraints' packed value (s3.a_2.a); s3.a_2.h / i = maxHeight / maxWidth of a packed value. */
internal val Constraints.a: Long get() = value

internal fun Constraints.Companion.h(value: Long): Int = Constraints(value).maxHeight

internal fun Constraints.Companion.i(value: Long): Int = Constraints(value).maxWidth

/** Density.s0 = roundToPx of a dp. */
internal fun Density.s0(dp: Float): Int = Dp(dp).roundToPx()

/** Arrangement.Horizontal: a() = spacing in dp, b(density, total, sizes, direction, out) = arrange. */
internal fun Arrangement.Horizontal.a(): Float = spacing.value

internal fun Arrangement.Horizontal.b(density: Density, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
    with(this) { density.arrange(totalSize, sizes, layoutDirection, outPositions) }

/** material3's theme reads under this package's name (y0.o1_2.H / J). */
internal fun o1_2.H(composer: Composer): y0.ColorFields = y0.o1_2.H(composer)

internal fun o1_2.J(composer: Composer): y0.TypographyFields = y0.o1_2.J(composer)

/** material3's progress indicators (a9_2: a = CircularProgressIndicator, c / d = LinearProgressIndicator; adapter compose.ProgressIndicatorKt). */
object a9_2 {
    fun a(modifier: androidx.compose.ui.Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int, default: Int) =
        compose.ProgressIndicatorKt.CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, default)

    fun c(progress: () -> Float, modifier: androidx.compose.ui.Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, drawStopIndicator: Any?, composer: Composer, changed: Int) =
        compose.ProgressIndicatorKt.LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator, composer, changed)

    fun d(modifier: androidx.compose.ui.Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int) =
        compose.ProgressIndicatorKt.LinearProgressIndicator(modifier, color, trackColor, strokeCap, gapSize, composer, changed)
}

/** material3 Surface (vb.a; adapter compose.SurfaceKt): kind 13's state badge. */
object vb {
    fun a(
        modifier: androidx.compose.ui.Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: androidx.compose.foundation.BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = compose.SurfaceKt.Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, default)
}

/** BasicAlertDialog's DialogMinWidth / DialogMaxWidth in dp (i_2.a / i_2.b; material3's AlertDialog.kt). */
object i_2 {
    const val a: Float = 280f
    const val b: Float = 560f
}

// Kinds 2-11 are material3 / foundation lambdas whose payloads are R8's classes of the library's
// private lambdas and composables (nothing in the program makes one); the members below that throw
// (kinds 8 and 11) are theirs and are not written.
private fun notWritten(kind: Int, member: String): Nothing =
    throw IllegalStateException("ComposeBlockHolder kind $kind is not written: $member")

/** Kind 2's payload (i7.g_2 = BasicAlertDialogOverrideScope): d = its modifier, f = its content. */
internal val androidx.compose.material3.BasicAlertDialogOverrideScope.d: androidx.compose.ui.Modifier get() = modifier

internal val androidx.compose.material3.BasicAlertDialogOverrideScope.f: Any get() = content

/**
 * Kind 3 is material3 1.5's NavigationBar row (DefaultNavigationBarOverride.NavigationBar$lambda$0,
 * javap of 1.5.0-alpha13): its payload q7_2 is the public NavigationBarOverrideScope (e = its
 * windowInsets, f = its content).
 */
typealias q7_2 = androidx.compose.material3.NavigationBarOverrideScope

internal val androidx.compose.material3.NavigationBarOverrideScope.e: WindowInsets get() = windowInsets

internal val androidx.compose.material3.NavigationBarOverrideScope.f: Function3<RowScope, Composer, Int, Unit> get() = compose.asComposable(content)

/**
 * Kind 3's sizes in dp: a = NavigationBarKt's private NavigationBarHeight (NavigationBarTokens'
 * TallContainerHeight, 80), b = its NavigationBarItemHorizontalPadding (8); values read from the
 * static initialisers of the served material3 1.5.0-alpha13 (javap), as i_2 holds BasicAlertDialog's.
 */
object p7_2 {
    val a: Float get() = 80f
    val b: Float get() = 8f
}

/**
 * Kind 4 is material3 1.5's NavigationRail column (DefaultNavigationRailOverride.NavigationRail$lambda$0):
 * its payload u7_2 is the public NavigationRailOverrideScope (e = its windowInsets, d = its header,
 * f = its content).
 */
typealias u7_2 = androidx.compose.material3.NavigationRailOverrideScope

internal val androidx.compose.material3.NavigationRailOverrideScope.e: WindowInsets get() = windowInsets

internal val androidx.compose.material3.NavigationRailOverrideScope.d: Function3<ColumnScope, Composer, Int, Unit>? get() = compose.asComposable(header)

internal val androidx.compose.material3.NavigationRailOverrideScope.f: Function3<ColumnScope, Composer, Int, Unit> get() = compose.asComposable(content)

/**
 * Kind 4's sizes in dp: a = NavigationRailKt's NavigationRailVerticalPadding (4, the column's
 * vertical padding and spacing), b = its private NavigationRailHeaderPadding (8, the spacer under
 * the header); values from the served 1.5.0-alpha13's static initialiser (javap).
 */
object t7_2 {
    val a: Float get() = 4f
    val b: Float get() = 8f
}

/**
 * Kinds 5 and 6 are material3 1.5's top app bars' actions rows (Row(Arrangement.End,
 * CenterVertically) { actions() }: DefaultTwoRowsTopAppBarOverride.TwoRowsTopAppBar$lambda$6 and
 * DefaultSingleRowTopAppBarOverride.SingleRowTopAppBar$lambda$3, javap of 1.5.0-alpha13, the only
 * two such lambdas served). Their payloads are the public override scopes, f / h = their actions:
 * zd is SingleRowTopAppBarOverrideScope (actions its eighth field, h), oa therefore
 * TwoRowsTopAppBarOverrideScope; the two bodies are the same.
 */
typealias oa = androidx.compose.material3.TwoRowsTopAppBarOverrideScope

typealias zd = androidx.compose.material3.SingleRowTopAppBarOverrideScope

internal val androidx.compose.material3.TwoRowsTopAppBarOverrideScope.f: Function3<RowScope, Composer, Int, Unit> get() = compose.asComposable(actions)

internal val androidx.compose.material3.SingleRowTopAppBarOverrideScope.h: Function3<RowScope, Composer, Int, Unit> get() = compose.asComposable(actions)

/**
 * Kind 7 restarts a compose view's `Content` with changed 0 | 1 (R8 fixed the captured changed to
 * the 0 AbstractComposeView's composition passes): by that form (javap of material3 1.5.0-alpha13:
 * `Content$lambda$0(view, changed, composer, _)` = `Content(composer, updateChangedFlags(changed | 1))`)
 * the restart of the dialog view material3's ModalBottomSheet (the program's sheets) opens,
 * ModalBottomSheetDialogLayout, a file-private class: `y6_2.a` is its `Content`, reached through
 * the public AbstractComposeView.Content it overrides.
 */
typealias y6_2 = androidx.compose.ui.platform.AbstractComposeView

internal fun y6_2.a(changed: Int, composer: Composer) {
    val view = this
    val body: @androidx.compose.runtime.Composable () -> Unit = { view.Content() }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
}

/**
 * Kind 9 restarts SegmentedButtonDefaults.ActiveIcon (`ActiveIcon$lambda$0`, javap of material3
 * 1.5.0-alpha13; its one caller, SegmentedButtonDefaults.Icon's default `{ ActiveIcon() }`, passes 6,
 * hence R8's 6 | 1 = 7): `v9` = SegmentedButtonDefaults (names.md), `v9.a` = ActiveIcon.
 */
internal fun androidx.compose.material3.SegmentedButtonDefaults.a(changed: Int, composer: Composer) {
    val defaults = this
    val body: @androidx.compose.runtime.Composable () -> Unit = { defaults.ActiveIcon() }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** Kind 8, the navigation indicator's ripple: ea.b = a shape token's shape, h9_2.a = the ripple. */
object ea {
    fun b(token: Any, composer: Composer): Shape = notWritten(8, "ea.b, material3's internal shape of a ShapeKeyTokens entry")
}

object h9_2 {
    fun a(bounded: Boolean, radius: Float, color: Long, shape: Any?, flag: Boolean, default: Int): Indication =
        notWritten(8, "h9_2.a, material3's ripple factory")
}

/**
 * Kind 10 is material3's Snackbar(snackbarData) content (SnackbarKt.Snackbar_sDKtq54$lambda$2, javap of
 * 1.5.0-alpha13: Text(snackbarData.visuals.message)): its payload gb is the public SnackbarData
 * (a = its visuals), whose SnackbarVisuals' a is the message.
 */
typealias gb = androidx.compose.material3.SnackbarData

internal val androidx.compose.material3.SnackbarData.a: androidx.compose.material3.SnackbarVisuals get() = visuals

internal val androidx.compose.material3.SnackbarVisuals.a: String get() = message

/**
 * Kind 15 is a large top bar over the payload y3_2, material3's TopAppBarScrollBehavior (R8 made the
 * interface and its one implementation the program makes, exitUntilCollapsedScrollBehavior's
 * ExitUntilCollapsedScrollBehavior, one class): t_2.a(null, null, null, 0f, 0f, insets, colors,
 * scrollBehavior, composer, 6) is LargeTopAppBar-oKE7A98 (javap of 1.5.0-alpha13: title, modifier,
 * navigationIcon, actions, collapsedHeight, expandedHeight, windowInsets, colors, scrollBehavior)
 * less its title and `default`, arguments every call passed alike that R8 took out (as vd.b lost its
 * changed word and three colours): changed 6 marks a static first argument, which an omitted
 * modifier would not be (its bits would be 0), so the first slot was a ComposableSingletons title,
 * and the null, null, null, 0f, 0f placeholders are the five defaulted slots (default 62). Its
 * insets are q8.y_2.a = LocalContentWindowInsets; vd.b is TopAppBarDefaults.topAppBarColors
 * (containerColor, scrolledContainerColor; `default` 60, as the program's TopAppBars pass 62 with one
 * colour), adapter compose.TopAppBarDefaults.
 */
typealias y3_2 = androidx.compose.material3.TopAppBarScrollBehavior

object vd {
    fun b(containerColor: Long, scrolledContainerColor: Long, composer: Composer, default: Int): androidx.compose.material3.TopAppBarColors =
        compose.TopAppBarDefaults.topAppBarColors(containerColor, scrolledContainerColor, composer, default)
}

object t_2 {
    /**
     * GUESS: the title R8 took out is the 设置 screen's (the first commit's AboutScreen settingsScreen,
     * the one screen with a LargeTopAppBar over exitUntilCollapsedScrollBehavior, on a surfaceContainer
     * Scaffold whose contentWindowInsets are LocalContentWindowInsets).
     */
    private val title: @androidx.compose.runtime.Composable () -> Unit = {
        androidx.compose.material3.Text(text = app.i18n.localizedString("\u8bbe\u7f6e"))
    }

    fun a(
        a: Any?, b: Any?, c: Any?, d: Float, e: Float, insets: WindowInsets, colors: Any, content: y3_2, composer: Composer, changed: Int,
    ) = compose.AppBarKt.LargeTopAppBar(title, a as androidx.compose.ui.Modifier?, b, c, d, e, insets,
            colors as androidx.compose.material3.TopAppBarColors, content, composer, changed, 62)
}
