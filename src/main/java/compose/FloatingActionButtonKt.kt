package compose

import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.material3.contentColorFor

/**
 * Adapter for material3 ExtendedFloatingActionButton(text, icon, onClick, ...) (the mangled
 * ExtendedFloatingActionButton-ElI5-7k). The compiled callers (y0.q4_2.a) pass every value, with
 * R8's defaults marked as null shape / elevation and 0L colours; those take the library defaults.
 * The interaction source is the library default.
 */
object FloatingActionButtonKt {
    @JvmStatic
    fun ExtendedFloatingActionButton(
        text: Function2<Composer, Int, Unit>,
        icon: Function2<Composer, Int, Unit>,
        onClick: () -> Any?,
        modifier: Modifier,
        expanded: Boolean,
        shape: Shape?,
        containerColor: Long,
        contentColor: Long,
        elevation: FloatingActionButtonElevation?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            val container = if (containerColor == 0L) FloatingActionButtonDefaults.containerColor else Color(containerColor.toULong())
            ExtendedFloatingActionButton(
                text = { text.invoke(androidx.compose.runtime.currentComposer, 0) },
                icon = { icon.invoke(androidx.compose.runtime.currentComposer, 0) },
                onClick = { onClick() },
                modifier = modifier,
                expanded = expanded,
                shape = shape ?: FloatingActionButtonDefaults.extendedFabShape,
                containerColor = container,
                contentColor = if (contentColor == 0L) contentColorFor(container) else Color(contentColor.toULong()),
                elevation = elevation ?: FloatingActionButtonDefaults.elevation(),
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * FloatingActionButton(onClick, modifier, shape, containerColor, contentColor, elevation,
     * content) (the mangled FloatingActionButton-X-z6DiA; R8 dropped interactionSource, which
     * takes the library default). `default` bits are the full function's: modifier 1, shape 2,
     * containerColor 3, contentColor 4, elevation 5, interactionSource 6.
     */
    @JvmStatic
    fun FloatingActionButton(
        onClick: () -> Any?,
        modifier: Modifier?,
        shape: Shape?,
        containerColor: Long,
        contentColor: Long,
        elevation: FloatingActionButtonElevation?,
        content: Function2<Composer, Int, Unit>,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        default: Int,
    ) {
        val body: @Composable () -> Unit = {
            val container = if (default and (1 shl 3) != 0) FloatingActionButtonDefaults.containerColor else Color(containerColor.toULong())
            androidx.compose.material3.FloatingActionButton(
                onClick = { onClick() },
                modifier = if (default and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                shape = if (default and (1 shl 2) != 0 || shape == null) FloatingActionButtonDefaults.shape else shape,
                containerColor = container,
                contentColor = if (default and (1 shl 4) != 0) contentColorFor(container) else Color(contentColor.toULong()),
                elevation = if (default and (1 shl 5) != 0 || elevation == null) FloatingActionButtonDefaults.elevation() else elevation,
                content = { content.invoke(androidx.compose.runtime.currentComposer, 0) },
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
