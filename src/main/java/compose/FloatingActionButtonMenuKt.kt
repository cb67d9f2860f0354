package compose

import androidx.compose.material3.FloatingActionButtonMenuItem
import androidx.compose.material3.FloatingActionButtonMenuScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * Adapter for material3's FloatingActionButtonMenu(expanded, button, modifier,
 * horizontalAlignment, content) (FloatingActionButtonMenu.kt), a @Composable Kotlin callers cannot
 * reach with their composer. The callers' form (y4_2.a) passes expanded, button, modifier, a null
 * horizontalAlignment (the library's default, Alignment.End) and content (receiving the menu's
 * FloatingActionButtonMenuScope), then composer and changed. It also holds the two blocks of
 * ToggleFloatingActionButtonDefaults.animateIcon that app.ui3.ButtonContent kind 14 builds
 * inline.
 */
object FloatingActionButtonMenuKt {
    /**
     * FloatingActionButtonMenuScope.FloatingActionButtonMenuItem(onClick, text, icon, modifier,
     * containerColor, contentColor) in the callers' form (y4_2.b: colours packed, every argument
     * given, then composer and changed).
     */
    @JvmStatic
    fun FloatingActionButtonMenuItem(
        scope: FloatingActionButtonMenuScope,
        onClick: () -> Unit,
        text: Any,
        icon: Any,
        modifier: Modifier,
        containerColor: Long,
        contentColor: Long,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val textContent = text as @Composable () -> Unit
        @Suppress("UNCHECKED_CAST")
        val iconContent = icon as @Composable () -> Unit
        val body: @Composable () -> Unit = {
            with(scope) {
                FloatingActionButtonMenuItem(
                    onClick, textContent, iconContent, modifier, Color(containerColor.toULong()), Color(contentColor.toULong()),
                )
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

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
        val items = compose.asComposable<@Composable FloatingActionButtonMenuScope.() -> Unit>(content)
        val body: @Composable () -> Unit = {
            androidx.compose.material3.FloatingActionButtonMenu(
                expanded = expanded,
                button = buttonContent,
                modifier = modifier ?: Modifier,
                horizontalAlignment = horizontalAlignment ?: Alignment.End,
                content = items,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * material3's ToggleFloatingActionButton(checked, onCheckedChange, modifier, containerColor,
     * contentAlignment, containerSize, containerCornerRadius, content) in the callers' form
     * (app.ui7.ToggleContent, MoreActionsMenu's button): the first seven, then composer and changed;
     * a null one takes the library's default. R8 folded the content, the one the app gives it:
     * app.ui3.ButtonContent kind 14 (the menu icon, a close icon while open).
     */
    @JvmStatic
    fun ToggleFloatingActionButton(
        checked: Boolean,
        onCheckedChange: Function1<*, *>,
        modifier: Modifier?,
        containerColor: Function1<*, *>?,
        contentAlignment: Alignment?,
        containerSize: Function1<*, *>?,
        containerCornerRadius: Function1<*, *>?,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val onChange = onCheckedChange as (Boolean) -> Unit
        @Suppress("UNCHECKED_CAST")
        val content = (app.ui3.ButtonContent(14) as Any) as @Composable androidx.compose.material3.ToggleFloatingActionButtonScope.() -> Unit
        val body: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            androidx.compose.material3.ToggleFloatingActionButton(
                checked = checked,
                onCheckedChange = onChange,
                modifier = modifier ?: Modifier,
                containerColor = (containerColor as ((Float) -> Color)?) ?: androidx.compose.material3.ToggleFloatingActionButtonDefaults.containerColor(),
                contentAlignment = contentAlignment ?: Alignment.TopEnd,
                containerSize = (containerSize as ((Float) -> Dp)?) ?: androidx.compose.material3.ToggleFloatingActionButtonDefaults.containerSize(),
                containerCornerRadius = (containerCornerRadius as ((Float) -> Dp)?) ?: androidx.compose.material3.ToggleFloatingActionButtonDefaults.containerCornerRadius(),
                content = content,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * The measure block of animateIcon (the callers' form x0(14, size, progress)):
     * the icon is laid out square at size(checkedProgress()).
     */
    @JvmStatic
    fun animateIconMeasure(size: (Float) -> Dp, checkedProgress: () -> Float): MeasureScope.(Measurable, Constraints) -> MeasureResult =
        { measurable, _ ->
            val sizePx = size(checkedProgress()).roundToPx()
            val placeable = measurable.measure(Constraints.fixed(sizePx, sizePx))
            layout(sizePx, sizePx) { placeable.place(0, 0) }
        }
}
