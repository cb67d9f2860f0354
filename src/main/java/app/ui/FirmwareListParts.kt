@file:Suppress("UNCHECKED_CAST")

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The firmware catalog list's singleton slots (FirmwareListPanel kind 0). */
object FirmwareSingletons {
    private val retryLabel: @Composable RowScope.() -> Unit = { ActionButtonContent(26) }

    /**
     * The label of the retry button under a failed catalog load's message: 重试 (ActionButtonContent
     * row 26, the firmware block's retry word).
     */
    @JvmField
    val buttonContent: Function3<RowScope, Composer, Int, Unit> = (retryLabel as Any) as Function3<RowScope, Composer, Int, Unit>
}

/**
 * The catalog's list once it has groups to show (FirmwareListPanel kind 0's last branch, the
 * content of its BoxWithConstraints): the visible groups in a staggered grid built by
 * LazyBlockBuilder kind 0 (a full-width group card, then its firmware cards), columns at least
 * fileListExtent wide with fileListSpacing between and around them, counted from the box's width
 * (gridCellsFor, as DownloadCardContent's grid does). GUESS: the grid's spacing.
 */
class FirmwareListItems(
    @JvmField val visibleItems: List<*>,
    @JvmField val coverImages: Map<*, *>,
    @JvmField val localStates: Map<*, *>,
    @JvmField val onLoadCover: (Any?) -> Any?,
    @JvmField val onItemAction: (Any?, Any?) -> Any?,
    @JvmField val onOpen: (Any?) -> Any?,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            LazyVerticalStaggeredGrid(
                columns = device.gridCellsFor(scope.maxWidth),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(fileListSpacing.dp),
                verticalItemSpacing = fileListSpacing.dp,
                horizontalArrangement = Arrangement.spacedBy(fileListSpacing.dp),
                content = LazyBlockBuilder(visibleItems, localStates, coverImages, onLoadCover, onItemAction, onOpen)
                    as LazyStaggeredGridScope.() -> Unit,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
