package compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Adapter for material3 Surface-T9BRK9s (androidx.compose.material3.SurfaceKt), a @Composable
 * that compiled-form Kotlin cannot call. The callers' form (app.ble.connection.vb.a) passes
 * modifier, shape, color, contentColor (raw Long), tonalElevation, shadowElevation (raw Dp), border
 * and content; `default` bits: modifier 0, shape 1, color 2, contentColor 3, tonalElevation 4,
 * shadowElevation 5, border 6.
 */
object SurfaceKt {
    @JvmStatic
    fun Surface(
        modifier: Modifier?,
        shape: Shape?,
        color: Long,
        contentColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        border: BorderStroke?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val surfaceContent = (content as Any) as @Composable () -> Unit
        val body: @Composable () -> Unit = {
            val surfaceColor = if (default and (1 shl 2) != 0) MaterialTheme.colorScheme.surface else Color(color.toULong())
            androidx.compose.material3.Surface(
                modifier = if (default and 1 != 0 || modifier == null) Modifier else modifier,
                shape = if (default and (1 shl 1) != 0 || shape == null) RectangleShape else shape,
                color = surfaceColor,
                contentColor = if (default and (1 shl 3) != 0) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
                tonalElevation = if (default and (1 shl 4) != 0) Dp(0f) else Dp(tonalElevation),
                shadowElevation = if (default and (1 shl 5) != 0) Dp(0f) else Dp(shadowElevation),
                border = if (default and (1 shl 6) != 0) null else border,
                content = surfaceContent,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * The clickable material3 Surface-o_FOJdg. The callers' form (app.ui.ToolbarItemLambda's
     * SurfaceKt.Surface with an onClick first) passes onClick, modifier, enabled, shape, color,
     * contentColor (raw Long), tonalElevation, shadowElevation (raw Dp), border, interactionSource
     * and content, then composer, changed and default (R8 dropped the second changed word);
     * `default` bits: modifier 1, enabled 2, shape 3, color 4, contentColor 5, tonalElevation 6,
     * shadowElevation 7, border 8, interactionSource 9.
     */
    @JvmStatic
    fun Surface(
        onClick: Function0<Unit>,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        color: Long,
        contentColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        border: BorderStroke?,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val surfaceContent = (content as Any) as @Composable () -> Unit
        val body: @Composable () -> Unit = {
            val surfaceColor = if (default and (1 shl 4) != 0) MaterialTheme.colorScheme.surface else Color(color.toULong())
            androidx.compose.material3.Surface(
                onClick = onClick,
                modifier = if (default and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                enabled = if (default and (1 shl 2) != 0) true else enabled,
                shape = if (default and (1 shl 3) != 0 || shape == null) RectangleShape else shape,
                color = surfaceColor,
                contentColor = if (default and (1 shl 5) != 0) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
                tonalElevation = if (default and (1 shl 6) != 0) Dp(0f) else Dp(tonalElevation),
                shadowElevation = if (default and (1 shl 7) != 0) Dp(0f) else Dp(shadowElevation),
                border = if (default and (1 shl 8) != 0) null else border,
                interactionSource = if (default and (1 shl 9) != 0) null else interactionSource,
                content = surfaceContent,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
