@file:Suppress("UNCHECKED_CAST")

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.firmware.FirmwareCatalogGroupState

/**
 * FirmwareCatalogPage's pull-to-refresh body. While the first load runs (loading, no groups yet)
 * a progress indicator is centred; a load that left a message and no groups shows the message
 * with a retry button (onRefresh; ActionButtonContent's 重试 row of the firmware block).
 * Otherwise the visible (filtered) groups fill a staggered grid built by LazyBlockBuilder kind 0
 * (a full-width CatalogGroupCard per group, then its firmware cards), with columns at least
 * fileListExtent wide and fileListSpacing between and around them. What is drawn for an empty
 * filter result (hasFilter) and the refreshing flag's use here are not in the code: an empty
 * grid is shown.
 */
class CatalogPageContent(
    @JvmField val loading: Boolean,
    @JvmField val refreshing: Boolean,
    @JvmField val groups: List<FirmwareCatalogGroupState>,
    @JvmField val message: String?,
    @JvmField val visibleGroups: List<FirmwareCatalogGroupState>,
    @JvmField val onRefresh: () -> Unit,
    @JvmField val hasFilter: Boolean,
    @JvmField val coverImages: Map<String, androidx.compose.ui.graphics.ImageBitmap>,
    @JvmField val localStates: Map<String, app.firmware.FirmwareLocalState>,
    @JvmField val onLoadCover: Function1<*, *>,
    @JvmField val onItemAction: Function2<*, *, *>,
    @JvmField val onOpen: Function1<*, *>,
) : Function3<BoxScope, Composer, Int, Unit> {

    // Called as a composable lambda (rememberComposableLambda's compiled form).
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content(scope) }
        @Suppress("UNCHECKED_CAST")
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    @Composable
    private fun Content(scope: BoxScope) {
        with(scope) {
            if (loading && groups.isEmpty()) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            } else if (message != null && groups.isEmpty()) {
                Column(
                    Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.spacedBy(fileListSpacing.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(message)
                    Button(onClick = onRefresh) { ActionButtonContent(26) }
                }
            } else {
                LazyVerticalStaggeredGrid(
                    columns = StaggeredGridCells.Adaptive(fileListExtent.dp),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(fileListSpacing.dp),
                    verticalItemSpacing = fileListSpacing.dp,
                    horizontalArrangement = Arrangement.spacedBy(fileListSpacing.dp),
                    content = LazyBlockBuilder(visibleGroups, localStates, coverImages, onLoadCover, onItemAction, onOpen)
                        as LazyStaggeredGridScope.() -> Unit,
                )
            }
        }
    }
}
