package compose

import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Adapter for material3 PrimaryTabRow(selectedTabIndex, modifier, containerColor, contentColor,
 * indicator, divider, tabs) (TabRowKt, mangled for its Color parameters). The callers' form
 * (app.ble.connection.o1_2.s; GUESS PrimaryTabRow over TabRow, same parameters) passes the values
 * with the colours packed as Long; `default` bits: modifier 1, containerColor 2, contentColor 3,
 * indicator 4, divider 5. tabs is a compiled composable lambda.
 */
object TabRowKt {
    @JvmStatic
    fun PrimaryTabRow(
        selectedTabIndex: Int,
        modifier: Modifier?,
        containerColor: Long,
        contentColor: Long,
        indicator: Any?,
        divider: Any?,
        tabs: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val tabsContent = tabs as @Composable () -> Unit
        val body: @Composable () -> Unit = {
            val container = if (default and (1 shl 2) != 0) TabRowDefaults.primaryContainerColor else Color(containerColor.toULong())
            val content = if (default and (1 shl 3) != 0) TabRowDefaults.primaryContentColor else Color(contentColor.toULong())
            @Suppress("UNCHECKED_CAST")
            if (default and (1 shl 4) == 0 && indicator != null) {
                PrimaryTabRow(selectedTabIndex, if (default and 2 != 0 || modifier == null) Modifier else modifier, container, content,
                    indicator = compose.asComposable<@Composable androidx.compose.material3.TabIndicatorScope.() -> Unit>(indicator),
                    divider = if (default and (1 shl 5) != 0 || divider == null) ({ androidx.compose.material3.HorizontalDivider() }) else divider as @Composable () -> Unit,
                    tabs = tabsContent)
            } else {
                PrimaryTabRow(selectedTabIndex, if (default and 2 != 0 || modifier == null) Modifier else modifier, container, content,
                    divider = if (default and (1 shl 5) != 0 || divider == null) ({ androidx.compose.material3.HorizontalDivider() }) else divider as @Composable () -> Unit,
                    tabs = tabsContent)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
