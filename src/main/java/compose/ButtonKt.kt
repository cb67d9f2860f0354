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
 * modifier, enabled, shape, colors, elevation and content (R8 dropped border, contentPadding and
 * interactionSource, always defaulted); `default` bits are the full TextButton's: modifier 1,
 * enabled 2, shape 3, colors 4, elevation 5.
 */
object ButtonKt {
    @JvmStatic
    fun TextButton(
        onClick: Function0<Unit>,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        content: Function3<RowScope, Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val rowContent = (content as Any) as @Composable RowScope.() -> Unit
        val body: @Composable () -> Unit = {
            androidx.compose.material3.TextButton(
                onClick = onClick,
                modifier = if (default and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                enabled = if (default and (1 shl 2) != 0) true else enabled,
                shape = if (default and (1 shl 3) != 0 || shape == null) ButtonDefaults.textShape else shape,
                colors = if (default and (1 shl 4) != 0 || colors == null) ButtonDefaults.textButtonColors() else colors,
                elevation = if (default and (1 shl 5) != 0) null else elevation,
                content = rowContent,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
