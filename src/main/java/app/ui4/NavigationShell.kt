package app.ui4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.PermanentDrawerSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.action.StateHolder
import app.i18n.StringResources
import app.update.TemplateEntryDraft
import app.update.UpdateStatus
import app.update.VectorIcon
import settings.NavigationBarStyle

/**
 * The shell NavigationHost draws (its compiled body is SourceTypeContent.java): which navigation
 * the width allows, below 600dp a bottom bar, up to 840dp a navigation rail, from 840dp a side
 * drawer of NavigationDrawerWidth; a navigation style other than Material lays its bar over the
 * content at the bottom instead.
 */
enum class NavigationLayout { BOTTOM_BAR, RAIL, DRAWER }

/**
 * The home tab shell: the nav items as a bottom bar, rail or drawer around the page. Parameters
 * keep NavigationHost's names and order (SourceTypeContent's captures follow the same order).
 * [content] draws the page of [currentRoute]. The values from [tokenProvider] to [onCheckUpdate],
 * [appIconPainter] and the template callbacks are the ones the compiled inner page
 * (SourceTypeContent's u_2: the template and settings pages) takes; that page is not joined here.
 * [selectedIndex] is the number shown on the devices entry, [isUpdateReady] puts the dot on the
 * settings entry.
 */
@Composable
fun BoxWithConstraintsScope.IdleState(
    navigationStyle: NavigationBarStyle,
    navItems: List<VectorIcon>,
    currentRoute: String,
    navLabels: List<String>,
    content: @Composable () -> Unit,
    onOpenTemplateMyProjects: () -> Unit,
    onOpenTemplateEditor: (String) -> Unit,
    onRequestCreateTemplate: () -> Unit,
    tokenProvider: StateHolder,
    updateState: UpdateStatus,
    layoutFlags: Int,
    isAdvanced: Boolean,
    onOpenAccountScreen: () -> Unit,
    onEnterAdvancedMode: () -> Unit,
    drawerOpen: Boolean,
    onOpenExternalLink: (String) -> Unit,
    onCheckUpdate: () -> Unit,
    appIconPainter: Painter,
    onRouteSelected: (String) -> Unit,
    selectedIndex: Int,
    isUpdateReady: Boolean
) {
    val layout = when {
        maxWidth < MediumWidthBreakpoint -> NavigationLayout.BOTTOM_BAR
        maxWidth < ExpandedWidthBreakpoint -> NavigationLayout.RAIL
        else -> NavigationLayout.DRAWER
    }
    if (navigationStyle != NavigationBarStyle.Material) {
        // HyperOS and liquid-glass bars: the bar lies over the content at the bottom. Their own
        // drawing (v0.b_2 with the backdrop blur) is not joined; a Material bar stands in.
        Box(modifier = Modifier.fillMaxSize()) {
            content()
            BottomNavigationBar(
                navItems, currentRoute, onRouteSelected, selectedIndex, isUpdateReady,
                Modifier.align(Alignment.BottomCenter)
            )
        }
        return
    }
    when (layout) {
        NavigationLayout.BOTTOM_BAR -> Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = {
                BottomNavigationBar(navItems, currentRoute, onRouteSelected, selectedIndex, isUpdateReady, Modifier)
            }
        ) { padding ->
            Box(modifier = Modifier.padding(padding)) { content() }
        }

        NavigationLayout.RAIL -> Row(modifier = Modifier.fillMaxSize()) {
            NavigationRail(
                modifier = Modifier.fillMaxHeight(),
                containerColor = MaterialTheme.colorScheme.surfaceContainer,
                contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                windowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Vertical + WindowInsetsSides.Start)
            ) {
                navItems.forEach { item ->
                    val selected = item.name == currentRoute
                    val label = StringResources.localized(item.label)
                    NavigationRailItem(
                        selected = selected,
                        onClick = { onRouteSelected(item.name) },
                        icon = (DeviceCardLambda(item, selected, label, selectedIndex, isUpdateReady, 1, 0.toByte()) as Any)
                            as @Composable () -> Unit,
                        label = { Text(label) }
                    )
                }
            }
            Box(modifier = Modifier.weight(1f).fillMaxHeight()) { content() }
        }

        NavigationLayout.DRAWER -> Row(modifier = Modifier.fillMaxSize()) {
            PermanentDrawerSheet(
                modifier = Modifier.width(NavigationDrawerWidth).fillMaxHeight(),
                drawerContainerColor = MaterialTheme.colorScheme.surfaceContainer
            ) {
                navItems.forEach { item ->
                    val selected = item.name == currentRoute
                    val label = StringResources.localized(item.label)
                    // The row (icon, title, badge) is DeviceCardLambda's variant 0.
                    @Suppress("UNCHECKED_CAST")
                    val row = (DeviceCardLambda(selected, item, label, selectedIndex, isUpdateReady) as Any)
                        as @Composable () -> Unit
                    NavigationDrawerItem(
                        label = row,
                        selected = selected,
                        onClick = { onRouteSelected(item.name) }
                    )
                }
            }
            Box(modifier = Modifier.weight(1f).fillMaxHeight()) { content() }
        }
    }
}

@Composable
private fun BottomNavigationBar(
    navItems: List<VectorIcon>,
    currentRoute: String,
    onRouteSelected: (String) -> Unit,
    count: Int,
    isUpdateReady: Boolean,
    modifier: Modifier
) {
    NavigationBar(modifier = modifier) {
        navItems.forEach { item ->
            val selected = item.name == currentRoute
            val label = StringResources.localized(item.label)
            NavigationBarItem(
                selected = selected,
                onClick = { onRouteSelected(item.name) },
                // The icon (with its badge) is DeviceCardLambda's variant 1.
                icon = (DeviceCardLambda(item, selected, label, count, isUpdateReady, 1, 0.toByte()) as Any)
                    as @Composable () -> Unit,
                label = { Text(label) }
            )
        }
    }
}

/** The devices entry's badge (ComposeContentLambda kind 3): the count, only when above zero. */
@Composable
fun BoxScope.CountBadge(count: Int) {
    ComposeContentLambda(count, 3)(this)
}

/** The other entries' badge: a dot in the error colour on the settings entry while [enabled]. */
@Composable
fun EntryBadge(entry: VectorIcon, enabled: Boolean) {
    if (entry is TemplateEntryDraft && enabled) {
        Badge(containerColor = MaterialTheme.colorScheme.error)
    }
}

/** An entry's icon: filled when selected, outlined otherwise; the label describes it. */
@Composable
fun BadgedIconContent(selected: Boolean, entry: VectorIcon, label: String) {
    Icon(imageVector = if (selected) entry.filled else entry.outlined, contentDescription = label)
}
