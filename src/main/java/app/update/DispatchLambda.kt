// Kinds 1, 3, 9 and 10 are R8 copies of library lambdas that read material3's and foundation's
// internal members (BadgeKt's offsets and rulers, BadgeTokens, the lazy grid's span provider and
// measured line and item providers). Kind 3 (DatePickerStateImpl's Saver restore) makes the
// package-private DatePickerStateImpl through the public DatePickerState(...) factory.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.update

import androidx.compose.foundation.layout.MutableWindowInsets
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.material3.BadgeEndRuler
import androidx.compose.material3.BadgeOffset
import androidx.compose.material3.BadgeTopRuler
import androidx.compose.material3.BadgeWithContentHorizontalOffset
import androidx.compose.material3.BadgeWithContentVerticalOffset
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.tokens.BadgeTokens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.ble.connection.ActionHandler
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Constraints
import app.backdrop.DragState
import app.ble.coroutine.OtaManager
import app.feed.TemplateCommunityMyItem
import app.ble.coroutine.TaskState
import app.ble.coroutine.TaskStatus
import app.ble.ui.DelegatingAction
import app.feed.TemplateMyProjectsUiState
import app.firmware.SessionListViewModel
import app.project.ProjectStore
import app.projectlist.ProjectListSingletons
import app.ui.IndexLambda
import app.ui.IndexMapLambda
import app.ui.ItemContentLambda
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.style.Highlight
import template.TemplateProjectInfo
import template.TemplateProjectInitialParams
import template.TemplateProjectSession

/**
 * 按 kind 分派的单参数回调。
 */
internal class DispatchLambda(
              private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Each kind casts first, second and o to fixed types, so pairing a kind with other
        // arguments fails with ClassCastException.
        return when (kind) {
            0 -> run {
                val store = first as SessionListViewModel
                val templateSessionHost = second as MutableState<Boolean>
                val p = o as TemplateProjectInitialParams
                val projects = AppContainer.instance.projectStore
                // Holding the projects lock makes directory creation, saveSession, the add and the
                // refresh one step for any other code that locks the same object.
                val session = synchronized(projects) {
                    // Two separate random ids: tempId names the directory and the saved session,
                    // while canvasId is the one added to the loading ids.
                    val tempId = UUID.randomUUID().toString()
                    val canvasId = UUID.randomUUID().toString()
                    // A blank or whitespace-only name falls back to nextUntitledName; other names
                    // are used trimmed.
                    val defaultName = p.name.trim().ifBlank { ProjectStore.nextUntitledName() }
                    // 画布宽高至少为 1。
                    val initParams =
                        TemplateProjectInitialParams(
                            defaultName,
                            p.canvasWidth.coerceAtLeast(1),
                            p.canvasHeight.coerceAtLeast(1))
                    val created = TemplateProjectSession(tempId, canvasId, initialParams = initParams)
                    // The directory exists before saveSession runs; if it already exists, mkdirs
                    // returning false is ignored.
                    ProjectStore.projectDir(tempId).mkdirs()
                    projects.saveSession(tempId, canvasId, initialParams = initParams)
                    // The new project id joins the loading ids, as createProjectFromTemplate's does:
                    // the refresh keeps its folder (no project.json yet) and does not list it.
                    (projects.loadingIds as java.util.LinkedHashSet<String>).add(canvasId)
                    projects.refreshProjects()
                    created
                }
                // This runs after the lock is released.
                store.openSession(session)
                templateSessionHost.value = false
                Unit
            }
            1 -> run {
                val placeable = first as Placeable
                val anchor = second as Placeable
                val scope = o as Placeable.PlacementScope
                // wide picks which paddings apply to the anchor and to the placeable.
                val wide = with(scope) { placeable.width > BadgeTokens.Size.roundToPx() }
                val anchorPadding = if (wide) BadgeWithContentHorizontalOffset else BadgeOffset
                val placeablePadding = if (wide) BadgeWithContentVerticalOffset else BadgeOffset
                with(scope) { anchor.placeRelative(0, 0) }
                // x takes the smaller candidate and y the larger; e.g. 300 - 16 = 284 against 320
                // - 100 = 220 gives x = 220.
                val x = min(anchor.width - with(scope) { anchorPadding.roundToPx() }, with(scope) { BadgeEndRuler.current(Float.POSITIVE_INFINITY) }.toInt() - placeable.width)
                val y = max(with(scope) { placeablePadding.roundToPx() } - placeable.height, with(scope) { BadgeTopRuler.current(Float.NEGATIVE_INFINITY) }.toInt())
                with(scope) { placeable.placeRelative(x, y) }
                Unit
            }
            2 -> run {
                val label = first as String
                val value = second as String
                (o as SemanticsPropertyReceiver).contentDescription = "$label, $value"
                Unit
            }
            3 -> run {
                val formatter = first as SelectableDates
                val locale = second as Locale
                val list = o as List<*>
                // The list holds five values at fixed positions: nullable start and end, two year
                // bounds forming an inclusive range, then the mode. A shorter list throws
                // IndexOutOfBoundsException.
                val start = list[0] as Long?
                val end = list[1] as Long?
                val yearRange = IntRange(list[2] as Int, list[3] as Int)
                val mode = list[4] as Int
                DatePickerState(locale, start, end, yearRange, DisplayMode(mode), formatter)
            }
            4 -> run {
                // material3's text-field indicator line: it draws the path in the colour of
                // IndicatorLineNode's colorAnimatable, a private field with no public path. Its
                // body was: scope.c() (drawContent); val color = (state.z!!.d() as b2.x_2).a;
                // d2.d_2.B0(scope, path, b2.d1_2(color), 0.0f, null, null, 0, 60) (drawPath).
                throw IllegalStateException("DispatchLambda kind 4 is not written")
            }
            5 -> run {
                val holder = first as MutableWindowInsets
                val previous = second as WindowInsets
                val current = o as WindowInsets
                holder.insets = previous.exclude(current)
                Unit
            }
            6 -> run {
                val description = first as String?
                val onAction = second as () -> Any?
                val receiver = o as SemanticsPropertyReceiver
                receiver.traversalIndex = 1.0f
                // A null description leaves it unset; the action is added either way.
                if (description != null) {
                    receiver.contentDescription = description
                }
                receiver[SemanticsActions.OnClick] = AccessibilityAction(null, DelegatingAction(15, onAction) as () -> Boolean)
                Unit
            }
            7 -> run {
                val colorOf = first as (Any?) -> Any?
                val source = second as () -> Any?
                val scope = o as CacheDrawScope
                // The layer comes from the scope's graphics context (obtainGraphicsLayer throws
                // without one); it records the content (y0.w2_2 kind 21) and is drawn as is
                // (y0.a4_2 kind 1: app.ble.connection.ActionHandler), tinted by a SrcIn filter.
                val layer = scope.obtainGraphicsLayer()
                with(scope) { layer.record { drawContent() } }
                val color = (colorOf(source()) as Color).value
                val filter = ColorFilter.tint(Color(color), BlendMode.SrcIn)
                // The filter is only assigned when it differs from the current one, so an
                // unchanged color does not reassign it.
                if (layer.colorFilter != filter) {
                    layer.colorFilter = filter
                }
                scope.onDrawWithContent(ActionHandler(layer, 1) as ContentDrawScope.() -> Unit)
            }
            8 -> run {
                // GUESS: the source is the liquid-glass bar's DragState, whose press progress
                // (value()) is the highlight's alpha.
                val style = first as Highlight
                val source = second as DragState
                style.copy(alpha = source.pressProgress)
            }
            9 -> run {
                val spanProvider = first as LazyGridSpanLayoutProvider
                val layout = second as LazyGridMeasuredLineProvider
                val line = spanProvider.getLineConfiguration(o as Int)
                // Entries are numbered from the first item index, and offsets add up the spans
                // before them; e.g. first index 3 and spans [2, 1] give (3, childConstraints(0, 2))
                // and (4, childConstraints(2, 1)).
                var lineIndex = line.firstItemIndex
                val spans = line.spans
                val result = ArrayList<Pair<Int, Constraints>>(spans.size)
                var offset = 0
                for (i in 0 until spans.size) {
                    val span = spans[i].currentLineSpan
                    result.add(Pair(lineIndex, layout.childConstraints(offset, span)))
                    lineIndex++
                    offset += span
                }
                result
            }
            10 -> run {
                val layout = first as LazyGridMeasuredLineProvider
                val provider = second as LazyGridMeasuredItemProvider
                val index = o as Int
                val span = layout.spanOf(index)
                val constraints = layout.childConstraints(0, span)
                // The main-axis spacing is the provider's default.
                provider.getAndMeasure(index, 0, span, constraints)
            }
            11 -> run {
                val manager = first as OtaManager
                val error = second as Exception
                val state = o as TaskState
                // An exception with no message gets the localized unknown-error text as its error.
                state.copy(
                    status = TaskStatus.FAILED,
                    detail = manager.formatMessage("失败"),
                    errorMsg = error.message ?: manager.formatMessage("未知错误"))
            }
            12 -> run {
                val manager = first as OtaManager
                val count = second as Ref.IntRef
                val state = o as TaskState
                // count.element is read when this runs, so the message shows the count at that
                // moment, not at construction.
                state.copy(
                    status = TaskStatus.SUCCESS,
                    progress = 100,
                    detail = manager.formatMessage("成功发送%s条指令", count.element))
            }
            13 -> run {
                val scope = first as CoroutineScope
                val host = second as SnackbarHostState
                val message = o as String
                // The coroutine is only started; this returns Unit without waiting for it. Its
                // body (app.tasks.MessageTask kind 17, in no file) shows the message in the host.
                scope.launch { host.showSnackbar(message) }
                Unit
            }
            14 -> run {
                val uiState = first as TemplateMyProjectsUiState
                val onItem = second as (Any?) -> Any?
                val scope = o as LazyListScope
                val refreshing = uiState.isRefreshing
                val items = uiState.items
                // Loading is shown only while refreshing with no items; once items exist, the list
                // shows even during a refresh.
                if (refreshing && items.isEmpty()) {
                    scope.item("loading", null, ProjectListSingletons.loadingItem)
                } else if (items.isEmpty()) {
                    scope.item("empty", null, ProjectListSingletons.emptyItem)
                } else {
                    // z.s_2 kind 9 (in no file): an item's key is its project id.
                    val keyOf: (Any?) -> Any? = { item -> (item as TemplateCommunityMyItem).projectId }
                    scope.items(
                        items.size,
                        IndexMapLambda(15, keyOf, items) as (Int) -> Any,
                        IndexLambda(7, items) as (Int) -> Any?,
                        compose.asComposable<@Composable LazyItemScope.(Int) -> Unit>(ComposableLambdaImpl(802480018, true, ItemContentLambda(items, uiState, onItem, 2))))
                }
                Unit
            }
            15 -> run {
                val onTag = first as (Any?, Any?) -> Any?
                val info = second as TemplateProjectInfo
                val tag = o as String
                onTag(info, tag)
                Unit
            }
            else -> run {
                // Every kind above 15 ends up here.
                val store = first as ProjectStore
                val onSession = second as (Any?) -> Any?
                val id = o as String
                // An unknown id calls nothing.
                ProjectStore.readSession(id)?.let { onSession(it) }
                Unit
            }
        }
    }
}
