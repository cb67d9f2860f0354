package app.update

import app.ble.coroutine.OtaManager
import app.ble.coroutine.TaskState
import app.ble.coroutine.TaskStatus
import app.ble.ui.DelegatingAction
import app.feed.TemplateMyProjectsUiState
import app.firmware.SessionListViewModel
import app.project.ProjectStore
import app.projectlist.ProjectListSingletons
import app.tasks.MessageTask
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
                val templateSessionHost = second as e1.j1_2
                val p = o as TemplateProjectInitialParams
                val projects = UpdateConfig.instance.projects
                // Holding the projects lock makes directory creation, saveSession, the add and the
                // refresh one step for any other code that locks the same object.
                val session = synchronized(projects) {
                    // Two separate random ids: tempId names the directory and the saved session,
                    // while canvasId is the one added to mutableProjects.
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
                    projects.mutableProjects.add(canvasId)
                    projects.refreshProjects()
                    created
                }
                // This runs after the lock is released.
                store.removeSession(session)
                templateSessionHost.value = false
                Unit
            }
            1 -> run {
                val placeable = first as t2.e1_2
                val anchor = second as t2.e1_2
                val scope = o as t2.d1_2
                // wide picks which paddings apply to the anchor and to the placeable.
                val wide = placeable.c > scope.s0(d1.g_2.f)
                val anchorPadding = if (wide) y0.w_2.b else y0.w_2.d
                val placeablePadding = if (wide) y0.w_2.c else y0.w_2.d
                t2.d1_2.A(scope, anchor, 0, 0)
                // x takes the smaller candidate and y the larger; e.g. 300 - 16 = 284 against 320
                // - 100 = 220 gives x = 220.
                val x = min(anchor.c - scope.s0(anchorPadding), scope.h(y0.w_2.f, Float.POSITIVE_INFINITY).toInt() - placeable.c)
                val y = max(scope.s0(placeablePadding) - placeable.d, scope.h(y0.w_2.e, Float.NEGATIVE_INFINITY).toInt())
                t2.d1_2.A(scope, placeable, x, y)
                Unit
            }
            2 -> run {
                val label = first as String
                val value = second as String
                d3.y_2.c(o as d3.a0_2, "$label, $value")
                Unit
            }
            3 -> run {
                val formatter = first as y0.x1_2
                val locale = second as Locale
                val list = o as List<*>
                // The list holds five values at fixed positions: nullable start and end, two year
                // bounds forming an inclusive range, then the mode. A shorter list throws
                // IndexOutOfBoundsException.
                val start = list[0] as Long?
                val end = list[1] as Long?
                val yearRange = IntRange(list[2] as Int, list[3] as Int)
                val mode = list[4] as Int
                y0.f3_2(start, end, yearRange, mode, formatter, locale)
            }
            4 -> run {
                val path = first as b2.k_2
                val state = second as y0.h5_2
                val scope = o as v2.h0_2
                scope.c()
                // state.z must be set, or the !! throws NullPointerException.
                val color = (state.z!!.d() as b2.x_2).a
                d2.d_2.B0(scope, path, b2.d1_2(color), 0.0f, null, null, 0, 60)
                Unit
            }
            5 -> run {
                val holder = first as z0.j1_2
                val previous = second as w.i2_2
                val current = o as w.i2_2
                holder.a.value = w.b0_2(previous, current)
                Unit
            }
            6 -> run {
                val description = first as String?
                val onAction = second as () -> Any?
                val receiver = o as d3.a0_2
                d3.y_2.k(receiver, 1.0f)
                // A null description leaves it unset; the action is added either way.
                if (description != null) {
                    d3.y_2.c(receiver, description)
                }
                receiver.a(d3.n_2.b, d3.a_2(null, DelegatingAction(15, onAction)))
                Unit
            }
            7 -> run {
                val colorOf = first as (Any?) -> Any?
                val source = second as () -> Any?
                val scope = o as y1.d_2
                // scope.f must be set, or the !! throws.
                val layerFactory = scope.f!!
                val layer = (layerFactory.invoke() as b2.e0_2).c()
                y1.d_2.h(scope, layer, 0L, y0.w2_2(21), 7)
                val color = (colorOf(source()) as b2.x_2).a
                val filter = b2.o_2(5, color)
                val target = layer.a
                // The filter is only assigned when it differs from the current one, so an
                // unchanged color does not reassign it.
                if (target.F() != filter) {
                    target.x(filter)
                }
                scope.c(y0.a4_2(layer, 1))
            }
            8 -> run {
                val style = first as f9.b_2
                val source = second as y8.h_2
                f9.b_2.a(style, source.a(), null, 5)
            }
            9 -> run {
                val spanProvider = first as z.r_2
                val layout = second as z.j_2
                val line = spanProvider.a(o as Int)
                // Entries are numbered from line.a, and offsets add up the spans before them; e.g.
                // line.a = 3 and spans [2, 1] give (3, layout.a(0, 2)) and (4, layout.a(2, 1)).
                var lineIndex = line.a
                val spans = line.b
                val result = ArrayList<Pair<Int, s3.a_2>>(spans.size)
                var offset = 0
                for (i in 0 until spans.size) {
                    val span = (spans[i] as z.b_2).a.toInt()
                    result.add(Pair(lineIndex, s3.a_2(layout.a(offset, span))))
                    lineIndex++
                    offset += span
                }
                result
            }
            10 -> run {
                val layout = first as z.j_2
                val provider = second as z.i_2
                val index = o as Int
                val span = layout.e.d(index)
                val constraints = layout.a(0, span)
                provider.p(index, 0, span, provider.d, constraints)
            }
            11 -> run {
                val manager = first as OtaManager
                val error = second as Exception
                val state = o as TaskState
                // An exception with no message gets the localized unknown-error text as detail.
                state.copy(
                    status = TaskStatus.FAILED,
                    message = manager.localized("失败"),
                    detail = error.message ?: OtaManager.localizedText("未知错误"))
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
                    message = manager.localized("成功发送%s条指令", count.element))
            }
            13 -> run {
                val scope = first as CoroutineScope
                val host = second as y0.jb
                val message = o as String
                // The coroutine is only started; this returns Unit without waiting for it.
                scope.launch(block = MessageTask(host, message, null, 17) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            14 -> run {
                val uiState = first as TemplateMyProjectsUiState
                val onItem = second as (Any?) -> Any?
                val scope = o as y.h_2
                val refreshing = uiState.isRefreshing
                val items = uiState.items
                // Loading is shown only while refreshing with no items; once items exist, the list
                // shows even during a refresh.
                if (refreshing && items.isEmpty()) {
                    y.h_2.r(scope, "loading", ProjectListSingletons.loadingItem)
                } else if (items.isEmpty()) {
                    y.h_2.r(scope, "empty", ProjectListSingletons.emptyItem)
                } else {
                    val keyOf = z.s_2(9)
                    scope.s(
                        items.size,
                        IndexMapLambda(15, keyOf, items),
                        IndexLambda(7, items),
                        o1.f_2(802480018, true, ItemContentLambda(items, uiState, onItem, 2)))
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
                store.findSession(id)?.let { onSession(it) }
                Unit
            }
        }
    }
}
