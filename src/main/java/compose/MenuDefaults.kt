package compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Adapter for the material3 1.5 members of MenuDefaults that 1.4.0 lacks (groupShape, GroupSpacing,
 * Label), used by the source-form expressive menu (app.ui7.ExpressiveMenu,
 * DropdownMenuGroupContent). Values are GUESSES after the 1.5 roles (the lead's rule for 1.5-only
 * calls): a group takes the large corner at the menu's outer edges and the extra-small corner
 * where it meets a neighbouring group.
 */
object MenuDefaults {
    /** 1.5 MenuDefaults.GroupSpacing: the gap between two groups (GUESS 2.dp). */
    val GroupSpacing: Dp = 2.dp

    /**
     * 1.5 MenuDefaults.groupShape(index, count): the shape of group [index] of [count]; the first
     * group is rounded large at the top, the last at the bottom, a single group on all corners,
     * inner edges use the extra-small corner.
     */
    @Composable
    @JvmStatic
    fun groupShape(index: Int, count: Int): Shape {
        val outer = MaterialTheme.shapes.large.topStart
        val inner = MaterialTheme.shapes.extraSmall.topStart
        val top = if (index == 0) outer else inner
        val bottom = if (index == count - 1) outer else inner
        return RoundedCornerShape(top, top, bottom, bottom)
    }

    /**
     * 1.5 MenuDefaults.Label(content): a group's title line, in the label style and the
     * on-surface-variant colour, padded like a menu item.
     */
    @Composable
    @JvmStatic
    fun Label(content: @Composable () -> Unit) {
        Box(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurfaceVariant) {
                ProvideTextStyle(MaterialTheme.typography.labelLarge, content)
            }
        }
    }
}
