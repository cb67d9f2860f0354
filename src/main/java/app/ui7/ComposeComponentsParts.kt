package app.ui7

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.ScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ToggleFloatingActionButton
import androidx.compose.material3.ToggleFloatingActionButtonDefaults
import androidx.compose.material3.ToggleFloatingActionButtonScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.TooltipState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

// The composable lambda bodies ComposeComponents.kt hands to the library. R8 had merged them into
// classes that no file holds (a_2, c9.t_2, app.action.g2_2, a9.c0_2, app.editor.s3_2, p_2, b0_2,
// a9.x0, a9.t0, b0.d_2); they are written here from their call sites: what each captures and the
// slot it fills. Each runs its body with the caller's composer.

@Suppress("UNCHECKED_CAST")
private fun emit(composer: Composer, body: @Composable () -> Unit) {
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}

@Suppress("UNCHECKED_CAST")
private fun slot(f: Any?): @Composable () -> Unit = (f as Any) as @Composable () -> Unit

/**
 * The log panel's state (LogPanel / LogActionBar) under the name the first commit's LogPanel and
 * LogActionBar give it: the first commit's LogController, whose lines are `logBuffer` and whose
 * two toggles, in the order CanvasActionHandler (LogActionBar's e0_2) flips them, are `visible`
 * (auto scroll: follow new lines) and `loading` (auto wrap: no horizontal scrolling).
 */
internal typealias LogState = LogController

/**
 * TooltipIconButton's button (a_2): an IconButton running onClick, its icon tinted with the
 * resolved colour and sized by iconSize when one is given, then the trailing content if any.
 */
class IconButtonContent(
    val tint: Long,
    val iconSize: Dp?,
    val modifier: Modifier?,
    val onClick: Function0<Any?>,
    val enabled: Boolean,
    val trailing: Function2<Any?, Any?, Any?>?,
    val icon: ImageVector,
    val label: String,
    val contentModifier: Modifier?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            emit(composer) {
                IconButton(onClick = { onClick.invoke() }, modifier = modifier ?: Modifier, enabled = enabled) {
                    val base = contentModifier ?: Modifier
                    Icon(icon, label, if (iconSize != null) base.size(iconSize) else base, Color(tint.toULong()))
                    if (trailing != null) slot(trailing)()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/**
 * A tooltip's bubble (c9.t_2): app.ble.ui.DeviceSlotContent's tooltip kinds in compiled form. Kind
 * 3 is TooltipIconButton's, kind 4 HelpTooltip's (at most 300 dp wide).
 */
@OptIn(ExperimentalMaterial3Api::class)
class TooltipText(val text: String, val kind: Int) : Function3<TooltipScope, Composer, Int, Unit> {
    override fun invoke(scope: TooltipScope, composer: Composer, changed: Int) {
        emit(composer) { app.ble.ui.DeviceSlotContent(text, kind).Content(scope) }
    }
}

/**
 * A slot that only runs the captured composable (app.action.g2_2): kind 5 is the TooltipBox anchor
 * (the button content), kind 10 the RoundedContainer surface's content.
 */
class InvokeContent(val content: Function2<*, *, *>, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            @Suppress("UNCHECKED_CAST")
            (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/**
 * app.editor.s3_2: kind 10 is HelpTooltip's anchor, an info icon button that shows the tooltip;
 * kind 11 is LogPanel's selectable text, one line per log entry in the log font.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ScopedContent(val kind: Int, val first: Any?, val second: Any?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            10 -> emit(composer) {
                val scope = first as CoroutineScope
                val state = second as TooltipState
                // The click is the first commit's LaunchOnScope (variant 0: show launched, Unit).
                @Suppress("UNCHECKED_CAST")
                IconButton(onClick = LaunchOnScope(scope, state, 0) as () -> Unit) {
                    Icon(Icons.Outlined.Info, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            else -> emit(composer) {
                val logState = first as LogState
                val fontFamily = second as FontFamily
                Column(Modifier.padding(8.dp)) {
                    for (line in logState.logBuffer) {
                        Text(line, fontFamily = fontFamily, fontSize = 12.sp, softWrap = logState.loading.value)
                    }
                }
            }
        }
    }
}

/**
 * ToggleChip's label (b0_2 kind 0): the label, padded, in the primary colour while selected.
 */
class ToggleChipLabel(val kind: Int, val label: String, val selected: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        emit(composer) {
            Text(
                label,
                Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}

/**
 * RetainedContent: the secondary content last shown by PageTransitionAnimation, kept so that it
 * is still drawn while the page slides out: the slot UpdateTask kind 3 clears (PendingRef).
 */
typealias RetainedContent = app.holder.PendingRef

/**
 * TabbedPager's page content (b0.d_2 kind 1): the caller's content with the page index.
 */
class PageContent(val content: Function3<*, *, *, *>, val kind: Int) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as Function3<Int, Composer, Int, Unit>).invoke(page, composer, 0)
    }
}

/**
 * LogPanel's effect (s0.t_2 kind 2), keyed on the line count and the auto-scroll flag: with auto
 * scroll on, it scrolls to the last line.
 */
internal fun AutoScrollEffect(logState: LogState, scrollState: ScrollState): suspend (Any?) -> Unit = {
    if (logState.visible.value) scrollState.animateScrollTo(scrollState.maxValue)
}

/**
 * The primary page's layout block (d9.i_2 kind 2): places the content shifted by the animated
 * fraction of its width (-0.5 while the secondary page is shown).
 */
fun OffsetLayout(offset: androidx.compose.runtime.State<*>): androidx.compose.ui.layout.MeasureScope.(androidx.compose.ui.layout.Measurable, androidx.compose.ui.unit.Constraints) -> androidx.compose.ui.layout.MeasureResult =
    { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        layout(placeable.width, placeable.height) {
            placeable.placeRelative(((offset.value as Float) * placeable.width).roundToInt(), 0)
        }
    }

/**
 * TabbedPager's start-page effect (b9.g0_2), keyed on the start page and the tab count: moves the
 * pager to the start page when it is a valid tab and not already shown.
 */
fun PageSyncEffect(tabs: List<*>, pagerState: PagerState, startPage: Int): suspend (Any?) -> Unit = {
    if (startPage in tabs.indices && pagerState.currentPage != startPage) pagerState.scrollToPage(startPage)
}
