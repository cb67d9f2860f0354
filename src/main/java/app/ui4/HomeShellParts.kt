package app.ui4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.i18n.StringResources
import app.update.VectorIcon

/*
 * The pieces of the home shell (SourceTypeContent) that no file holds: its inner page, its lists of
 * navigation entries for the Material bar, rail and drawer, the tab bars' selection callback, the
 * page wrapped in the Scaffold's padding, and the fill of the page's backdrop layer.
 */

/** The drawer's width (NavigationKt's NavigationDrawerWidth) as the Float of Dp the Java shell passes. */
@JvmField
val DrawerWidth: Float = NavigationDrawerWidth.value

/**
 * The shell's inner page (a Function3 of the modifier the shell gives it): the page of the selected
 * route, which HomeScreenContent's content draws (设备, 模板 and 设置 through their screens), in a
 * Box with that modifier. The shell hands it every value the home passes down (the template and
 * settings callbacks, the token provider, the update state, ...), as the first commit's page
 * takes them; the routes' pages get them from HomeScreenContent.
 */
class HomePage(
    selectedId: String?,
    entries: List<*>?,
    @JvmField val pageContent: Function2<*, *, *>,
    onOpenTemplateMyProjects: Function0<*>?,
    onOpenTemplateEditor: Function1<*, *>?,
    onRequestCreateTemplate: Function0<*>?,
    tokenProvider: Any?,
    updateState: Any?,
    layoutFlags: Int,
    isAdvanced: Boolean,
    onOpenAccountScreen: Function0<*>?,
    onEnterAdvancedMode: Function0<*>?,
    drawerOpen: Boolean,
    onOpenExternalLink: Function1<*, *>?,
    onCheckUpdate: Function0<*>?,
    appIconPainter: Any?
) : Function3<Modifier, Composer, Int, Unit> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val page = pageContent as @Composable () -> Unit
        val body: @Composable () -> Unit = { Box(modifier) { page() } }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

/**
 * The navigation entries of the Material shell: kind 0 the bottom bar (a Function2), kind 1 the
 * drawer's rows and kind 2 the rail's items (Function3s of the sheet's or rail's ColumnScope).
 * [badgeCount] is the number on the devices entry, [updateReady] the dot on the settings entry
 * (DeviceCardLambda draws the icons and the drawer rows).
 */
class NavigationEntries(
    @JvmField val items: List<*>,
    @JvmField val selectedId: String,
    @JvmField val onSourceSelected: Function1<*, *>,
    @JvmField val badgeCount: Int,
    @JvmField val updateReady: Boolean,
    @JvmField val kind: Int
) : Function2<Composer, Int, Unit>, Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { BottomBar() }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { if (kind == 1) DrawerRows() else RailItems() }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /** An entry's click: the first commit's StringCallbackLambda (the entry's name to onSourceSelected). */
    @Suppress("UNCHECKED_CAST")
    private fun select(item: VectorIcon, variant: Int) = StringCallbackLambda(onSourceSelected, item, variant) as () -> Unit

    @Suppress("UNCHECKED_CAST")
    private fun icon(item: VectorIcon, selected: Boolean, label: String) =
        (DeviceCardLambda(item, selected, label, badgeCount, updateReady, 1, 0.toByte()) as Any) as @Composable () -> Unit

    @Composable
    private fun BottomBar() {
        NavigationBar {
            items.forEach { entry ->
                val item = entry as VectorIcon
                val selected = item.name == selectedId
                val label = StringResources.localized(item.label)
                NavigationBarItem(
                    selected = selected,
                    onClick = select(item, 0),
                    icon = icon(item, selected, label),
                    label = { Text(label) }
                )
            }
        }
    }

    @Composable
    private fun RailItems() {
        items.forEach { entry ->
            val item = entry as VectorIcon
            val selected = item.name == selectedId
            val label = StringResources.localized(item.label)
            NavigationRailItem(
                selected = selected,
                onClick = select(item, 1),
                icon = icon(item, selected, label),
                label = { Text(label) }
            )
        }
    }

    @Composable
    private fun DrawerRows() {
        items.forEach { entry ->
            val item = entry as VectorIcon
            val selected = item.name == selectedId
            val label = StringResources.localized(item.label)
            // The row (icon, title, badge) is DeviceCardLambda's variant 0.
            @Suppress("UNCHECKED_CAST")
            val row = (DeviceCardLambda(selected, item, label, badgeCount, updateReady) as Any) as @Composable () -> Unit
            NavigationDrawerItem(label = row, selected = selected, onClick = select(item, 2))
        }
    }
}

/**
 * The tab bars' selection: the tab index to the route of the item at that index
 * (onSourceSelected). Kind 0 goes with the HyperOS bar, kind 1 with the liquid-glass bar.
 */
class TabSelection(
    @JvmField val kind: Int,
    @JvmField val onSourceSelected: Function1<*, *>,
    @JvmField val items: List<*>
) : Function1<Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int) {
        (onSourceSelected as (String) -> Unit)((items[index] as VectorIcon).name)
    }
}

/** The Scaffold's content (kind 1): the inner page given the Scaffold's padding as its modifier. */
class PaddedPage(@JvmField val page: Any, @JvmField val kind: Int) : Function3<PaddingValues, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        compose.asComposable<(Modifier, Composer, Int) -> Unit>(page).invoke(Modifier.padding(padding), composer, 48)
    }
}

/**
 * What the page's backdrop layer records: the theme's background [color] under the page, so the
 * tab bars read an opaque page through their glass.
 */
class BackdropLayerFill(@JvmField val kind: Int, @JvmField val color: Long) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawRect(Color(color.toULong()))
        scope.drawContent()
    }
}
