package compose

import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * Adapter for material3 TopAppBarDefaults.topAppBarColors-zjMxDiM, a @Composable whose JVM name is
 * mangled for its Color parameters. The callers' form (app.ui.ToolbarItemLambda's
 * TopBarDefaultsKt.containerColor) passes containerColor and scrolledContainerColor (raw Long),
 * then composer and `default` (R8 dropped the always-defaulted colors and the changed word);
 * `default` bits: containerColor 0, scrolledContainerColor 1, navigationIconContentColor 2,
 * titleContentColor 3, actionIconContentColor 4. A defaulted color is Color.Unspecified, which
 * topAppBarColors fills from the theme.
 */
object TopAppBarDefaults {
    @JvmStatic
    fun topAppBarColors(containerColor: Long, scrolledContainerColor: Long, composer: Composer, default: Int): TopAppBarColors {
        val body: @Composable () -> TopAppBarColors = {
            androidx.compose.material3.TopAppBarDefaults.topAppBarColors(
                containerColor = if (default and 1 != 0) Color.Unspecified else Color(containerColor.toULong()),
                scrolledContainerColor = if (default and (1 shl 1) != 0) Color.Unspecified else Color(scrolledContainerColor.toULong()),
            )
        }
        return ((body as Any) as (Composer, Int) -> TopAppBarColors).invoke(composer, 0)
    }
}
