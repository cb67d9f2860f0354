package compose

import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Adapter for material3 FilledIconButton (androidx.compose.material3.IconButtonKt), a @Composable
 * that compiled-form Kotlin cannot call. The callers' form passes onClick, modifier, enabled,
 * shape, colors and content (R8 dropped interactionSource, always defaulted); `default` bits are
 * the full FilledIconButton's: modifier 1, enabled 2, shape 3, colors 4, interactionSource 5.
 * The content is a compiled composable lambda (Function2<Composer, Int, Unit>).
 */
object IconButtonKt {
    @JvmStatic
    fun FilledIconButton(
        onClick: Function0<Unit>,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: IconButtonColors?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val slot = content as @Composable () -> Unit
        val body: @Composable () -> Unit = {
            androidx.compose.material3.FilledIconButton(
                onClick = onClick,
                modifier = if (default and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                enabled = if (default and (1 shl 2) != 0) true else enabled,
                shape = if (default and (1 shl 3) != 0 || shape == null) IconButtonDefaults.filledShape else shape,
                colors = if (default and (1 shl 4) != 0 || colors == null) IconButtonDefaults.filledIconButtonColors() else colors,
                content = slot,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * material3 IconButton holding one Icon: the form material3's date picker month navigation
     * (previous / next month) was outlined into by R8 (app.ble.connection.IconButtonKt.IconButton,
     * used by app.ui.ScreenLambda kind 2): onClick, the icon and its contentDescription, modifier,
     * enabled; `default` bits: modifier 3, enabled 4.
     */
    @JvmStatic
    fun IconButton(
        onClick: Function0<Any?>,
        icon: androidx.compose.ui.graphics.vector.ImageVector,
        contentDescription: String?,
        modifier: Modifier?,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.IconButton(
                onClick = { onClick.invoke() },
                modifier = if (default and (1 shl 3) != 0 || modifier == null) Modifier else modifier,
                enabled = if (default and (1 shl 4) != 0) true else enabled,
            ) {
                androidx.compose.material3.Icon(icon, contentDescription)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * material3 IconButton with its content slot (callers' form material.Buttons.iconButton in
     * app.ui.DisplayModeListContent): onClick, modifier, enabled, colors, interactionSource, shape
     * and content, a compiled composable lambda (Function2<Composer, Int, Unit>); `default` bits:
     * modifier 1, enabled 2, colors 3, interactionSource 4, shape 5.
     */
    @JvmStatic
    fun IconButton(
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        colors: IconButtonColors?,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        shape: Shape?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val slot = content as @Composable () -> Unit
        val body: @Composable () -> Unit = {
            androidx.compose.material3.IconButton(
                onClick = { onClick.invoke() },
                modifier = if (default and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                enabled = if (default and (1 shl 2) != 0) true else enabled,
                colors = if (default and (1 shl 3) != 0 || colors == null) IconButtonDefaults.iconButtonColors() else colors,
                interactionSource = if (default and (1 shl 4) != 0) null else interactionSource,
                shape = if (default and (1 shl 5) != 0 || shape == null) IconButtonDefaults.standardShape else shape,
                content = slot,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * material3 IconButton's shapes overload, `IconButton(onClick, shapes: IconButtonShapes, modifier,
     * enabled, colors, interactionSource, content)` (javap of material3 1.5.0-alpha13), in the callers'
     * form app.ble.connection.o1_2.l (app/ui3/ConfigPanelLambda.java variant 1 restarts it): R8 dropped
     * the interactionSource (null) and the `default` mask (every value passed). The content is a
     * compiled composable lambda (Function2<Composer, Int, Unit>).
     */
    @JvmStatic
    fun IconButton(
        onClick: Function0<*>,
        shapes: androidx.compose.material3.IconButtonShapes,
        modifier: Modifier,
        enabled: Boolean,
        colors: IconButtonColors,
        content: Any,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val slot = content as @Composable () -> Unit
        val body: @Composable () -> Unit = {
            androidx.compose.material3.IconButton(
                onClick = { onClick.invoke() },
                shapes = shapes,
                modifier = modifier,
                enabled = enabled,
                colors = colors,
                interactionSource = null,
                content = slot,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
