package compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Adapter for material3 TopAppBar-GHTll3U (androidx.compose.material3.AppBarKt), a @Composable
 * whose JVM name is mangled for its Dp parameter. The callers' form (app.ui.ToolbarItemLambda's
 * ScaffoldKt.Scaffold) passes title, modifier, navigationIcon, actions, expandedHeight (raw Dp),
 * windowInsets, colors and scrollBehavior; `default` bits: modifier 1, navigationIcon 2, actions
 * 3, expandedHeight 4, windowInsets 5, colors 6, scrollBehavior 7.
 */
object AppBarKt {
    @JvmStatic
    fun TopAppBar(
        title: Any,
        modifier: Modifier?,
        navigationIcon: Any?,
        actions: Any?,
        expandedHeight: Float,
        windowInsets: WindowInsets?,
        colors: TopAppBarColors?,
        scrollBehavior: TopAppBarScrollBehavior?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val titleContent = title as @Composable () -> Unit
        @Suppress("UNCHECKED_CAST")
        val navigationContent: @Composable () -> Unit = if (navigationIcon == null) ({}) else navigationIcon as @Composable () -> Unit
        @Suppress("UNCHECKED_CAST")
        val actionsContent: @Composable RowScope.() -> Unit = if (actions == null) ({}) else compose.asComposable<@Composable RowScope.() -> Unit>(actions)
        val body: @Composable () -> Unit = {
            androidx.compose.material3.TopAppBar(
                title = titleContent,
                modifier = if (default and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                navigationIcon = if (default and (1 shl 2) != 0) ({}) else navigationContent,
                actions = if (default and (1 shl 3) != 0) ({}) else actionsContent,
                expandedHeight = if (default and (1 shl 4) != 0) TopAppBarDefaults.TopAppBarExpandedHeight else Dp(expandedHeight),
                windowInsets = if (default and (1 shl 5) != 0 || windowInsets == null) TopAppBarDefaults.windowInsets else windowInsets,
                colors = if (default and (1 shl 6) != 0 || colors == null) TopAppBarDefaults.topAppBarColors() else colors,
                scrollBehavior = if (default and (1 shl 7) != 0) null else scrollBehavior,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * Adapter for material3 LargeTopAppBar-oKE7A98 (javap of 1.5.0-alpha13: title, modifier,
     * navigationIcon, actions, collapsedHeight, expandedHeight (raw Dp), windowInsets, colors,
     * scrollBehavior, composer, changed, default); `default` bits: modifier 1, navigationIcon 2,
     * actions 3, collapsedHeight 4, expandedHeight 5, windowInsets 6, colors 7, scrollBehavior 8.
     */
    @JvmStatic
    fun LargeTopAppBar(
        title: Any,
        modifier: Modifier?,
        navigationIcon: Any?,
        actions: Any?,
        collapsedHeight: Float,
        expandedHeight: Float,
        windowInsets: WindowInsets?,
        colors: TopAppBarColors?,
        scrollBehavior: TopAppBarScrollBehavior?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val titleContent = title as @Composable () -> Unit
        @Suppress("UNCHECKED_CAST")
        val navigationContent: @Composable () -> Unit = if (navigationIcon == null) ({}) else navigationIcon as @Composable () -> Unit
        @Suppress("UNCHECKED_CAST")
        val actionsContent: @Composable RowScope.() -> Unit = if (actions == null) ({}) else compose.asComposable<@Composable RowScope.() -> Unit>(actions)
        val body: @Composable () -> Unit = {
            androidx.compose.material3.LargeTopAppBar(
                title = titleContent,
                modifier = if (default and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                navigationIcon = if (default and (1 shl 2) != 0) ({}) else navigationContent,
                actions = if (default and (1 shl 3) != 0) ({}) else actionsContent,
                collapsedHeight = if (default and (1 shl 4) != 0) TopAppBarDefaults.LargeAppBarCollapsedHeight else Dp(collapsedHeight),
                expandedHeight = if (default and (1 shl 5) != 0) TopAppBarDefaults.LargeAppBarExpandedHeight else Dp(expandedHeight),
                windowInsets = if (default and (1 shl 6) != 0 || windowInsets == null) TopAppBarDefaults.windowInsets else windowInsets,
                colors = if (default and (1 shl 7) != 0 || colors == null) TopAppBarDefaults.largeTopAppBarColors() else colors,
                scrollBehavior = if (default and (1 shl 8) != 0) null else scrollBehavior,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
