package compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.window.PopupProperties

/**
 * Adapters for material3's DropdownMenu and DropdownMenuItem (androidx.compose.material3
 * .AndroidMenu_androidKt), @Composables that compiled-form Kotlin cannot call (DropdownMenu's JVM
 * name is also mangled for its DpOffset, Color and Dp parameters).
 */
object AndroidMenu_androidKt {
    /**
     * DropdownMenu-IlH_yew. The callers' form (y0.l_2.a) passes expanded, onDismissRequest,
     * modifier, offset (packed DpOffset), scrollState, properties, shape, containerColor (raw Long),
     * tonalElevation, shadowElevation (raw Dp) and content (R8 dropped border, always defaulted:
     * bit 10); `default` bits: modifier 2, offset 3, scrollState 4, properties 5, shape 6,
     * containerColor 7, tonalElevation 8, shadowElevation 9.
     */
    @JvmStatic
    fun DropdownMenu(
        expanded: Boolean,
        onDismissRequest: Function0<Unit>,
        modifier: Modifier?,
        offset: Long,
        scrollState: ScrollState?,
        properties: PopupProperties?,
        shape: Shape?,
        containerColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        fun bit(n: Int) = default and (1 shl n) != 0
        val menuContent = asComposable<@Composable ColumnScope.() -> Unit>(content)
        val body: @Composable () -> Unit = {
            androidx.compose.material3.DropdownMenu(
                expanded = expanded,
                onDismissRequest = onDismissRequest,
                modifier = if (bit(2) || modifier == null) Modifier else modifier,
                offset = if (bit(3)) DpOffset(Dp(0f), Dp(0f)) else DpOffset(Dp(Float.fromBits((offset shr 32).toInt())), Dp(Float.fromBits(offset.toInt()))),
                scrollState = if (bit(4) || scrollState == null) rememberScrollState() else scrollState,
                properties = if (bit(5) || properties == null) PopupProperties(focusable = true) else properties,
                shape = if (bit(6) || shape == null) MenuDefaults.shape else shape,
                containerColor = if (bit(7)) MenuDefaults.containerColor else Color(containerColor.toULong()),
                tonalElevation = if (bit(8)) MenuDefaults.TonalElevation else Dp(tonalElevation),
                shadowElevation = if (bit(9)) MenuDefaults.ShadowElevation else Dp(shadowElevation),
                border = null as BorderStroke?,
                content = menuContent,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * DropdownMenuItem. The callers' form (y0.l_2.b) passes text, onClick, modifier, one icon slot
     * (null at every call; taken as leadingIcon), enabled, colors and contentPadding (R8 dropped the
     * other icon and interactionSource); `default` bits: modifier 2, leadingIcon 3, trailingIcon 4,
     * enabled 5, colors 6, contentPadding 7.
     */
    @JvmStatic
    fun DropdownMenuItem(
        text: Any,
        onClick: Function0<Unit>,
        modifier: Modifier?,
        leadingIcon: Any?,
        enabled: Boolean,
        colors: MenuItemColors?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        fun bit(n: Int) = default and (1 shl n) != 0
        val body: @Composable () -> Unit = {
            androidx.compose.material3.DropdownMenuItem(
                text = text as @Composable () -> Unit,
                onClick = onClick,
                modifier = if (bit(2) || modifier == null) Modifier else modifier,
                leadingIcon = if (bit(3)) null else leadingIcon as (@Composable () -> Unit)?,
                enabled = if (bit(5)) true else enabled,
                colors = if (bit(6) || colors == null) MenuDefaults.itemColors() else colors,
                contentPadding = if (bit(7) || contentPadding == null) MenuDefaults.DropdownMenuItemContentPadding else contentPadding,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
