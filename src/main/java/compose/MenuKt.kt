package compose

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Adapter for material3 1.5's expressive menu pieces in Menu.kt that 1.4.0 lacks:
 * DropdownMenuGroup, the toggleable DropdownMenuItem and MenuItemShapes. Their callers are
 * source-form (app.ui7.ExpressiveMenu, DropdownMenuGroupContent), so these are @Composables with
 * the 1.5 parameters they pass. Each is the nearest 1.4.0 component with the same role (GUESS, the
 * lead's rule for 1.5-only calls).
 */
object MenuKt {
    /**
     * 1.5 MenuItemShapes(shape, selectedShape): an item's shape while unchecked and while checked.
     */
    class MenuItemShapes(val shape: Shape, val selectedShape: Shape)

    /**
     * 1.5 DropdownMenuGroup(shapes, modifier, ..., interactionSource, content): one group of a
     * menu on its own surface. 1.4.0: a Surface in the menu container colour and elevation, with
     * the group's shape, holding the items in a column; the interaction source (used in 1.5 to
     * morph the group's shape) has no counterpart.
     */
    @Composable
    @JvmStatic
    fun DropdownMenuGroup(
        shapes: Shape,
        modifier: Modifier = Modifier,
        interactionSource: MutableInteractionSource? = null,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        Surface(
            modifier = modifier,
            shape = shapes,
            color = androidx.compose.material3.MenuDefaults.containerColor,
            tonalElevation = androidx.compose.material3.MenuDefaults.TonalElevation,
            shadowElevation = androidx.compose.material3.MenuDefaults.ShadowElevation,
        ) {
            Column(Modifier.padding(vertical = 4.dp), content = content)
        }
    }

    /**
     * 1.5 toggleable DropdownMenuItem(checked, onCheckedChange, text, shapes, modifier,
     * leadingIcon, checkedLeadingIcon, trailingIcon, enabled). 1.4.0: DropdownMenuItem whose click
     * calls onCheckedChange(!checked), clipped to the checked or unchecked shape, on the secondary
     * container colour while checked, showing checkedLeadingIcon (when given) while checked.
     */
    @Composable
    @JvmStatic
    fun DropdownMenuItem(
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        text: @Composable () -> Unit,
        shapes: MenuItemShapes,
        modifier: Modifier = Modifier,
        leadingIcon: (@Composable () -> Unit)? = null,
        checkedLeadingIcon: (@Composable () -> Unit)? = null,
        trailingIcon: (@Composable () -> Unit)? = null,
        enabled: Boolean = true,
    ) {
        val shape = if (checked) shapes.selectedShape else shapes.shape
        val container = if (checked) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent
        androidx.compose.material3.DropdownMenuItem(
            text = text,
            onClick = { onCheckedChange(!checked) },
            modifier = modifier.clip(shape).background(container),
            leadingIcon = if (checked && checkedLeadingIcon != null) checkedLeadingIcon else leadingIcon,
            trailingIcon = trailingIcon,
            enabled = enabled,
        )
    }
}
