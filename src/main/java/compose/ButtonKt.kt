package compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Adapter for material3 TextButton (androidx.compose.material3.ButtonKt), a @Composable that
 * compiled-form Kotlin cannot call. The callers' form (app.ble.connection.o1_2.x) passes onClick,
 * modifier, enabled, shape, colors, contentPadding and content (R8 dropped elevation, border and
 * interactionSource, always defaulted: their bits 5, 6 and 8 are set in every caller's mask);
 * `default` bits are the full TextButton's: modifier 1, enabled 2, shape 3, colors 4,
 * contentPadding 7.
 */
object ButtonKt {
    @JvmStatic
    fun TextButton(
        onClick: Function0<Unit>,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        content: Function3<RowScope, Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val rowContent = compose.asComposable<@Composable RowScope.() -> Unit>(content)
        val body: @Composable () -> Unit = {
            androidx.compose.material3.TextButton(
                onClick = onClick,
                modifier = if (default and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                enabled = if (default and (1 shl 2) != 0) true else enabled,
                shape = if (default and (1 shl 3) != 0 || shape == null) ButtonDefaults.textShape else shape,
                colors = if (default and (1 shl 4) != 0 || colors == null) ButtonDefaults.textButtonColors() else colors,
                contentPadding = if (default and (1 shl 7) != 0 || contentPadding == null) ButtonDefaults.TextButtonContentPadding else contentPadding,
                content = rowContent,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * material3 Button. The callers' form (o1_2.b) passes onClick, modifier, enabled, shape,
     * colors, elevation, border, contentPadding and content (R8 dropped interactionSource, always
     * defaulted: bit 8); `default` bits are the full Button's: modifier 1, enabled 2, shape 3,
     * colors 4, elevation 5, border 6, contentPadding 7.
     */
    @JvmStatic
    fun Button(
        onClick: Function0<Unit>,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        border: androidx.compose.foundation.BorderStroke?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        content: Function3<RowScope, Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val rowContent = compose.asComposable<@Composable RowScope.() -> Unit>(content)
        val body: @Composable () -> Unit = {
            androidx.compose.material3.Button(
                onClick = onClick,
                modifier = if (default and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                enabled = if (default and (1 shl 2) != 0) true else enabled,
                shape = if (default and (1 shl 3) != 0 || shape == null) ButtonDefaults.shape else shape,
                colors = if (default and (1 shl 4) != 0 || colors == null) ButtonDefaults.buttonColors() else colors,
                elevation = if (default and (1 shl 5) != 0) ButtonDefaults.buttonElevation() else elevation,
                border = if (default and (1 shl 6) != 0) null else border,
                contentPadding = if (default and (1 shl 7) != 0 || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
                content = rowContent,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * material3 FilledTonalButton. The callers' form (y0.o1_2.i) passes onClick, modifier,
     * enabled, shape, colors, elevation, border and content (R8 dropped contentPadding and
     * interactionSource, always defaulted: bits 7, 8); `default` bits are the full
     * FilledTonalButton's: modifier 1, enabled 2, shape 3, colors 4, elevation 5, border 6.
     */
    @JvmStatic
    fun FilledTonalButton(
        onClick: Function0<Unit>,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        border: androidx.compose.foundation.BorderStroke?,
        content: Function3<RowScope, Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val rowContent = compose.asComposable<@Composable RowScope.() -> Unit>(content)
        val body: @Composable () -> Unit = {
            androidx.compose.material3.FilledTonalButton(
                onClick = onClick,
                modifier = if (default and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                enabled = if (default and (1 shl 2) != 0) true else enabled,
                shape = if (default and (1 shl 3) != 0 || shape == null) ButtonDefaults.filledTonalShape else shape,
                colors = if (default and (1 shl 4) != 0 || colors == null) ButtonDefaults.filledTonalButtonColors() else colors,
                elevation = if (default and (1 shl 5) != 0) ButtonDefaults.filledTonalButtonElevation() else elevation,
                border = if (default and (1 shl 6) != 0) null else border,
                content = rowContent,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * material3 OutlinedButton. The callers' form (app.ui.ToolbarItemLambda's
     * DividerKt.outlinedIconButton) passes onClick, modifier, enabled, shape, colors, elevation,
     * border and content (R8 dropped contentPadding and interactionSource, always defaulted: bits
     * 7, 8); `default` bits are the full OutlinedButton's: modifier 1, enabled 2, shape 3, colors 4,
     * elevation 5, border 6.
     */
    @JvmStatic
    fun OutlinedButton(
        onClick: Function0<Unit>,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        border: androidx.compose.foundation.BorderStroke?,
        content: Function3<RowScope, Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val rowContent = compose.asComposable<@Composable RowScope.() -> Unit>(content)
        val body: @Composable () -> Unit = {
            val isEnabled = if (default and (1 shl 2) != 0) true else enabled
            androidx.compose.material3.OutlinedButton(
                onClick = onClick,
                modifier = if (default and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                enabled = isEnabled,
                shape = if (default and (1 shl 3) != 0 || shape == null) ButtonDefaults.outlinedShape else shape,
                colors = if (default and (1 shl 4) != 0 || colors == null) ButtonDefaults.outlinedButtonColors() else colors,
                elevation = if (default and (1 shl 5) != 0) null else elevation,
                border = if (default and (1 shl 6) != 0) ButtonDefaults.outlinedButtonBorder(isEnabled) else border,
                content = rowContent,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * material3 TextButton in the nine-value form (callers: material.Buttons.textButton in
     * app.ui.DisplayModeListContent): onClick, modifier, enabled, shape, colors, elevation, border,
     * contentPadding and content (R8 dropped interactionSource); `default` bits: modifier 1,
     * enabled 2, shape 3, colors 4, elevation 5, border 6, contentPadding 7.
     */
    @JvmStatic
    fun TextButton(
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        border: androidx.compose.foundation.BorderStroke?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val rowContent = compose.asComposable<@Composable RowScope.() -> Unit>(content)
        val body: @Composable () -> Unit = {
            androidx.compose.material3.TextButton(
                onClick = { onClick.invoke() },
                modifier = if (default and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                enabled = if (default and (1 shl 2) != 0) true else enabled,
                shape = if (default and (1 shl 3) != 0 || shape == null) ButtonDefaults.textShape else shape,
                colors = if (default and (1 shl 4) != 0 || colors == null) ButtonDefaults.textButtonColors() else colors,
                elevation = if (default and (1 shl 5) != 0) null else elevation,
                border = if (default and (1 shl 6) != 0) null else border,
                contentPadding = if (default and (1 shl 7) != 0 || contentPadding == null) ButtonDefaults.TextButtonContentPadding else contentPadding,
                content = rowContent,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
