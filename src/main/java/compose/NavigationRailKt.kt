package compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.NavigationRail
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Adapter for material3 NavigationRail-qi6gXK8 (androidx.compose.material3.NavigationRailKt),
 * mangled for its Color parameters. The callers' form (app.ble.connection.t7_2.a) passes modifier,
 * containerColor, contentColor (raw Long), header (null for none), windowInsets and content.
 */
object NavigationRailKt {
    @JvmStatic
    fun NavigationRail(
        modifier: Modifier,
        containerColor: Long,
        contentColor: Long,
        header: Any?,
        windowInsets: WindowInsets,
        content: Any,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            NavigationRail(
                modifier = modifier,
                containerColor = Color(containerColor.toULong()),
                contentColor = Color(contentColor.toULong()),
                header = header?.let { asComposable<@Composable ColumnScope.() -> Unit>(it) },
                windowInsets = windowInsets,
                content = asComposable<@Composable ColumnScope.() -> Unit>(content)
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
