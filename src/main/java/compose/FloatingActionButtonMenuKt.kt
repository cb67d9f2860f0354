package compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Adapter for material3 1.5's FloatingActionButtonMenu(expanded, button, modifier,
 * horizontalAlignment, content) (the callers' form y4_2.a: expanded, button, modifier, a null
 * horizontalAlignment and content, then composer and changed). material3 1.4.0 has no FAB menu, so
 * (GUESS, per the lead's rule for 1.5-only calls) it is the nearest 1.4.0 arrangement: a column,
 * aligned at the end unless an alignment is given, whose items (content, receiving the column's
 * ColumnScope) show above the button while expanded.
 */
object FloatingActionButtonMenuKt {
    @JvmStatic
    fun FloatingActionButtonMenu(
        expanded: Boolean,
        button: Any,
        modifier: Modifier?,
        horizontalAlignment: Alignment.Horizontal?,
        content: Any,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val buttonContent = button as @Composable () -> Unit
        @Suppress("UNCHECKED_CAST")
        val items = compose.asComposable<@Composable ColumnScope.() -> Unit>(content)
        val alignment = horizontalAlignment ?: Alignment.End
        val body: @Composable () -> Unit = {
            Column(modifier ?: Modifier, Arrangement.spacedBy(8.dp), alignment) {
                AnimatedVisibility(expanded) {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = alignment) { items() }
                }
                buttonContent()
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * 1.5 ToggleFloatingActionButtonScope: the receiver of a toggle FAB's content, giving the
     * button's checked progress (0 closed, 1 open). app.ui3.ButtonContent kind 14 (the toggle FAB's
     * icon) reads it; the 1.4.0 toggle button of MoreActionsMenu (app.ui7.MenuToggleButton) draws
     * its own icon.
     */
    interface ToggleFloatingActionButtonScope {
        val checkedProgress: Float
    }

    /** The toggle FAB's icon size while closed and while open (y4_2.c / y4_2.e; GUESS 24 / 20 dp). */
    @JvmField
    val FabInitialIconSize: Float = 24f

    @JvmField
    val FabFinalIconSize: Float = 20f

    /**
     * The measure block of 1.5's Modifier.animateIcon (the callers' form x0(14, size, progress)):
     * the icon is laid out square at size(checkedProgress()).
     */
    @JvmStatic
    fun animateIconMeasure(size: (Float) -> Dp, checkedProgress: () -> Float): MeasureScope.(Measurable, Constraints) -> MeasureResult =
        { measurable, _ ->
            val sizePx = size(checkedProgress()).roundToPx()
            val placeable = measurable.measure(Constraints.fixed(sizePx, sizePx))
            layout(sizePx, sizePx) { placeable.place(0, 0) }
        }

    /**
     * The draw block of 1.5's Modifier.animateIcon (the callers' form w7.d_2(7, color, progress)):
     * the icon is drawn through a layer tinted color(checkedProgress()).
     */
    @JvmStatic
    fun animateIconDraw(color: (Float) -> Color, checkedProgress: () -> Float): CacheDrawScope.() -> DrawResult =
        {
            val layer = obtainGraphicsLayer()
            layer.record { drawContent() }
            layer.colorFilter = ColorFilter.tint(color(checkedProgress()))
            onDrawWithContent { drawLayer(layer) }
        }
}
