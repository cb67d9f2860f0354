package icons

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import app.backdrop.LayoutLambda
import app.backdrop.NavigationBar
import app.backdrop.NavigationItems
import com.kyant.backdrop.backdrops.LayerBackdrop

/**
 * The containers of the home's two tab bars (SourceTypeContent draws one over the page for a
 * navigation style other than Material), in the compiled form their callers use; LayoutLambda is
 * their restart lambda (kind 0 LargeContainerIcon, kind 1 CompactContainerIcon). Each reads
 * whether the page is light (the theme's background) and places its bar.
 */
object IconCatalog {
    /** The iOS liquid-glass bar (NavigationBarKt.NavigationBar), floating above the bottom edge. */
    @JvmStatic
    fun LargeContainerIcon(
        tabs: List<*>,
        selectedIndex: Int,
        onTabSelected: Function1<*, *>,
        backdrop: LayerBackdrop,
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ) {
        val c = composer.startRestartGroup(1944328417)
        val body: @Composable () -> Unit = {
            val isLight = MaterialTheme.colorScheme.background.luminance() > 0.5f
            NavigationBar(
                tabs, selectedIndex, onTabSelected, backdrop, isLight,
                modifier.windowInsetsPadding(WindowInsets.navigationBars).padding(horizontal = 24.dp, vertical = 12.dp),
                androidx.compose.runtime.currentComposer, 0
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(c, 1)
        @Suppress("UNCHECKED_CAST")
        c.endRestartGroup()?.updateScope(
            LayoutLambda(tabs, selectedIndex, onTabSelected, backdrop, modifier, changed, 0) as (Composer, Int) -> Unit
        )
    }

    /** The HyperOS bar (NavigationBarKt.NavigationItems), the full width at the bottom edge. */
    @JvmStatic
    fun CompactContainerIcon(
        tabs: List<*>,
        selectedIndex: Int,
        onTabSelected: Function1<*, *>,
        backdrop: LayerBackdrop,
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ) {
        val c = composer.startRestartGroup(1944328418)
        val body: @Composable () -> Unit = {
            val isLight = MaterialTheme.colorScheme.background.luminance() > 0.5f
            NavigationItems(tabs, selectedIndex, onTabSelected, backdrop, isLight, modifier, androidx.compose.runtime.currentComposer, 0)
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(c, 1)
        @Suppress("UNCHECKED_CAST")
        c.endRestartGroup()?.updateScope(
            LayoutLambda(tabs, selectedIndex, onTabSelected, backdrop, modifier, changed, 1) as (Composer, Int) -> Unit
        )
    }
}
