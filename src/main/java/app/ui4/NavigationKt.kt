/*
 * Sets the JVM class name for this file and defines a Compose navigation host. `NavigationHost`
 * builds a fixed, remembered list of three navigation entries and their labels, and works out
 * whether an update is ready. It reads the navigation style from the settings flow and passes all
 * of this, along with every callback, to `IdleState` inside a full-size `BoxWithConstraints`.
 * `renderTemplateItem` draws one entry inside a `BadgedBox` and picks the badge by the entry's
 * type. The three dp constants are fixed width values.
 */
@file:JvmName("NavigationKt")

package app.ui4

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.action.StateHolder
import app.update.TemplateEntryDraft
import app.update.TemplateEntryLocal
import app.update.TemplateIcon
import app.update.UpdateStatus
import app.update.VectorIcon

val MediumWidthBreakpoint = 600.dp
val ExpandedWidthBreakpoint = 840.dp
val NavigationDrawerWidth = 256.dp

@Composable
fun NavigationHost(
    currentRoute: String,
    onRouteSelected: (String) -> Unit,
    selectedIndex: Int,
    drawerOpen: Boolean,
    updateState: UpdateStatus,
    layoutFlags: Int,
    tokenProvider: StateHolder,
    isAdvanced: Boolean,
    onOpenAccountScreen: () -> Unit,
    onOpenTemplateMyProjects: () -> Unit,
    onEnterAdvancedMode: () -> Unit,
    onOpenExternalLink: (String) -> Unit,
    onCheckUpdate: () -> Unit,
    appIconPainter: Painter,
    onOpenTemplateEditor: (String) -> Unit,
    onRequestCreateTemplate: () -> Unit,
    actionFunction: @Composable () -> Unit
) {
    // Only `NEW_VERSION_FOUND` counts as ready; every other `UpdateStatus` gives false.
    val isUpdateReady = updateState == UpdateStatus.NEW_VERSION_FOUND
    // `remember` has no keys, so this list is built once and kept while the composable stays in
    // the composition; its order is local, template, draft.
    val navItems = remember {
        listOf<VectorIcon>(
            TemplateEntryLocal,
            TemplateIcon.TEMPLATE,
            TemplateEntryDraft
        )
    }
    // The labels are mapped from `navItems`, so index i in both lists refers to the same entry.
    val navLabels = remember {
        navItems.map { it.name }
    }
    // `collectAsState` recomposes this host whenever the settings flow emits, so a change to
    // `navigationBarStyle` takes effect without restarting.
    val appSettings = tokenProvider.settings.collectAsState().value
    val navigationStyle = appSettings.navigationBarStyle

    BoxWithConstraints(
        modifier = Modifier.fillMaxSize()
    ) {

        IdleState(
            navigationStyle = navigationStyle,
            navItems = navItems,
            currentRoute = currentRoute,
            navLabels = navLabels,
            content = actionFunction,
            onOpenTemplateMyProjects = onOpenTemplateMyProjects,
            onOpenTemplateEditor = onOpenTemplateEditor,
            onRequestCreateTemplate = onRequestCreateTemplate,
            tokenProvider = tokenProvider,
            updateState = updateState,
            layoutFlags = layoutFlags,
            isAdvanced = isAdvanced,
            onOpenAccountScreen = onOpenAccountScreen,
            onEnterAdvancedMode = onEnterAdvancedMode,
            drawerOpen = drawerOpen,
            onOpenExternalLink = onOpenExternalLink,
            onCheckUpdate = onCheckUpdate,
            appIconPainter = appIconPainter,
            onRouteSelected = onRouteSelected,
            selectedIndex = selectedIndex,
            isUpdateReady = isUpdateReady
        )
    }
}

@Composable
fun renderTemplateItem(
    entry: VectorIcon,
    selected: Boolean,
    label: String,
    index: Int,
    enabled: Boolean
) {
    // Local entries get a `CountBadge` built from `index`, and all other entries get an
    // `EntryBadge` that depends on `enabled`; the icon content is the same in both branches.
    if (entry is TemplateEntryLocal) {
        BadgedBox(
            badge = { CountBadge(index) },
            content = { BadgedIconContent(selected, entry, label) }
        )
    } else {
        BadgedBox(
            badge = { EntryBadge(entry, enabled) },
            content = { BadgedIconContent(selected, entry, label) }
        )
    }
}
