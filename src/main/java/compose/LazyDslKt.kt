package compose

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Adapter for foundation LazyColumn (androidx.compose.foundation.lazy.LazyDslKt), a @Composable
 * that compiled-form Kotlin cannot call. The callers' form (app.ble.connection.v1.p_2.c) passes
 * modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
 * userScrollEnabled, overscrollEffect and content (R8 dropped reverseLayout: false); `default`
 * bits are the full LazyColumn's: modifier 0, state 1, contentPadding 2, reverseLayout 3,
 * verticalArrangement 4, horizontalAlignment 5, flingBehavior 6, userScrollEnabled 7,
 * overscrollEffect 8.
 */
object LazyDslKt {
    @JvmStatic
    fun LazyColumn(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?,
        content: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val listContent = (content as Any) as LazyListScope.() -> Unit
        val body: @Composable () -> Unit = {
            androidx.compose.foundation.lazy.LazyColumn(
                modifier = if (default and 1 != 0 || modifier == null) Modifier else modifier,
                state = if (default and 2 != 0 || state == null) androidx.compose.foundation.lazy.rememberLazyListState() else state,
                contentPadding = if (default and 4 != 0 || contentPadding == null) PaddingValues(0.dp) else contentPadding,
                reverseLayout = false,
                verticalArrangement = if (default and 16 != 0 || verticalArrangement == null) Arrangement.Top else verticalArrangement,
                horizontalAlignment = if (default and 32 != 0 || horizontalAlignment == null) Alignment.Start else horizontalAlignment,
                flingBehavior = if (default and 64 != 0 || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior,
                userScrollEnabled = if (default and 128 != 0) true else userScrollEnabled,
                overscrollEffect = if (default and 256 != 0) rememberOverscrollEffect() else overscrollEffect,
                content = listContent,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * Adapter for foundation LazyRow, the same way as LazyColumn above. The callers' form
     * (StreamUtils.LazyRowContent, app.lazy.ComposableRunner variant 1) passes modifier, state,
     * contentPadding, horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled,
     * overscrollEffect and content (R8 dropped reverseLayout: false); `default` bits are the full
     * LazyRow's: modifier 0, state 1, contentPadding 2, reverseLayout 3, horizontalArrangement 4,
     * verticalAlignment 5, flingBehavior 6, userScrollEnabled 7, overscrollEffect 8.
     */
    @JvmStatic
    fun LazyRow(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        horizontalArrangement: Arrangement.Horizontal?,
        verticalAlignment: Alignment.Vertical?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?,
        content: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val listContent = (content as Any) as LazyListScope.() -> Unit
        val body: @Composable () -> Unit = {
            androidx.compose.foundation.lazy.LazyRow(
                modifier = if (default and 1 != 0 || modifier == null) Modifier else modifier,
                state = if (default and 2 != 0 || state == null) androidx.compose.foundation.lazy.rememberLazyListState() else state,
                contentPadding = if (default and 4 != 0 || contentPadding == null) PaddingValues(0.dp) else contentPadding,
                reverseLayout = false,
                horizontalArrangement = if (default and 16 != 0 || horizontalArrangement == null) Arrangement.Start else horizontalArrangement,
                verticalAlignment = if (default and 32 != 0 || verticalAlignment == null) Alignment.Top else verticalAlignment,
                flingBehavior = if (default and 64 != 0 || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior,
                userScrollEnabled = if (default and 128 != 0) true else userScrollEnabled,
                overscrollEffect = if (default and 256 != 0) rememberOverscrollEffect() else overscrollEffect,
                content = listContent,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
