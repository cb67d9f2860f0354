package compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DrawerDefaults
import androidx.compose.material3.PermanentDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Adapter for material3 PermanentDrawerSheet-afqeVBk (androidx.compose.material3.NavigationDrawerKt),
 * mangled for its Color and Dp parameters. The callers' form (app.ble.connection.vb.a) passes
 * modifier, drawerShape, containerColor, contentColor (raw Long), an Int the served sheet does not
 * take, tonalElevation, windowInsets and content; `default` bits: shape 1, contentColor 3,
 * tonalElevation 5, windowInsets 6 (each then the sheet's own default).
 */
object NavigationDrawerKt {
    @JvmStatic
    fun PermanentDrawerSheet(
        modifier: Modifier,
        drawerShape: Any?,
        containerColor: Long,
        contentColor: Long,
        unused: Int,
        tonalElevation: Float,
        windowInsets: Any?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val body: @Composable () -> Unit = {
            val container = Color(containerColor.toULong())
            PermanentDrawerSheet(
                modifier = modifier,
                drawerShape = if (default and 2 != 0 || drawerShape == null) androidx.compose.ui.graphics.RectangleShape else drawerShape as androidx.compose.ui.graphics.Shape,
                drawerContainerColor = container,
                drawerContentColor = if (default and 8 != 0) androidx.compose.material3.contentColorFor(container) else Color(contentColor.toULong()),
                drawerTonalElevation = if (default and 32 != 0) DrawerDefaults.PermanentDrawerElevation else androidx.compose.ui.unit.Dp(tonalElevation),
                windowInsets = if (default and 64 != 0 || windowInsets == null) DrawerDefaults.windowInsets else windowInsets as androidx.compose.foundation.layout.WindowInsets,
                content = asComposable<@Composable ColumnScope.() -> Unit>(content)
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
