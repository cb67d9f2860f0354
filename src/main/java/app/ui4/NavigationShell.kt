package app.ui4

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.painter.Painter
import app.action.StateHolder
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
 * The home tab shell: the first commit's SourceTypeContent, given the layout the width allows.
 * Parameters keep NavigationHost's names and order (SourceTypeContent's captures follow the same
 * order). [content] draws the page of [currentRoute]; the values from [onOpenTemplateMyProjects] to
 * [appIconPainter] go to its inner page (HomePage). [selectedIndex] is the number shown on the
 * devices entry, [isUpdateReady] puts the dot on the settings entry.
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
    SourceTypeContent(
        navigationStyle, layout, navItems, currentRoute, navLabels, content as Any as Function2<*, *, *>,
        onOpenTemplateMyProjects, onOpenTemplateEditor, onRequestCreateTemplate, tokenProvider, updateState,
        layoutFlags, isAdvanced, onOpenAccountScreen, onEnterAdvancedMode, drawerOpen, onOpenExternalLink,
        onCheckUpdate, appIconPainter, onRouteSelected, selectedIndex, isUpdateReady
    ).invoke(currentComposer, 0)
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
