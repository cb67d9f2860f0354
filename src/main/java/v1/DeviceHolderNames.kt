package v1

import androidx.compose.material.icons.outlined.CropSquare
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** The Outlined.Upload icon's cache (v1.p_2.h), built once by its first user. */
object p_2 {
    @JvmField
    var h: ImageVector? = null
    /** j() = the add menu's 矩形 icon (ElementPanelContent; GUESS: the icon). */
    fun j(): ImageVector = androidx.compose.material.icons.Icons.Outlined.CropSquare

    /**
     * e = foundation's LazyVerticalGrid in the callers' form (SetupContentAction kind 3's restart):
     * columns, modifier, state, contentPadding, the two arrangements, flingBehavior,
     * userScrollEnabled, overscrollEffect and content, all given (R8 dropped reverseLayout: false).
     */
    @JvmStatic
    fun e(
        columns: GridCells, modifier: Modifier, state: LazyGridState, contentPadding: PaddingValues,
        verticalArrangement: Arrangement.Vertical, horizontalArrangement: Arrangement.Horizontal, flingBehavior: FlingBehavior,
        userScrollEnabled: Boolean, overscrollEffect: OverscrollEffect?, content: Function1<*, *>, composer: Composer, changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val gridContent = (content as Any) as LazyGridScope.() -> Unit
        val body: @Composable () -> Unit = {
            LazyVerticalGrid(
                columns, modifier, state, contentPadding, false, verticalArrangement, horizontalArrangement, flingBehavior,
                userScrollEnabled, overscrollEffect, gridContent,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
