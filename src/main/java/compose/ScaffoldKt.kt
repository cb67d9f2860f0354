package compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Adapter for material3 Scaffold-TvnljyQ (androidx.compose.material3.ScaffoldKt), a @Composable
 * that compiled-form Kotlin cannot call. The callers' form (app.ble.connection.q9.a) passes
 * modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition
 * (its Int), containerColor, contentColor (raw Long), contentWindowInsets and content; `default`
 * bits: modifier 0, topBar 1, bottomBar 2, snackbarHost 3, floatingActionButton 4, position 5,
 * containerColor 6, contentColor 7, contentWindowInsets 8.
 */
object ScaffoldKt {
    @JvmStatic
    fun Scaffold(
        modifier: Modifier?,
        topBar: Any?,
        bottomBar: Any?,
        snackbarHost: Any?,
        floatingActionButton: Any?,
        floatingActionButtonPosition: Int,
        containerColor: Long,
        contentColor: Long,
        contentWindowInsets: WindowInsets?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        fun slot(f: Any?): @Composable () -> Unit = if (f == null) ({}) else f as @Composable () -> Unit
        @Suppress("UNCHECKED_CAST")
        val bodyContent = compose.asComposable<@Composable (PaddingValues) -> Unit>(content)
        val body: @Composable () -> Unit = {
            val container = if (default and (1 shl 6) != 0) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
            androidx.compose.material3.Scaffold(
                modifier = if (default and 1 != 0 || modifier == null) Modifier else modifier,
                topBar = if (default and (1 shl 1) != 0) ({}) else slot(topBar),
                bottomBar = if (default and (1 shl 2) != 0) ({}) else slot(bottomBar),
                snackbarHost = if (default and (1 shl 3) != 0) ({}) else slot(snackbarHost),
                floatingActionButton = if (default and (1 shl 4) != 0) ({}) else slot(floatingActionButton),
                floatingActionButtonPosition = if (default and (1 shl 5) != 0) FabPosition.End else fabPosition(floatingActionButtonPosition),
                containerColor = container,
                contentColor = if (default and (1 shl 7) != 0) contentColorFor(container) else Color(contentColor.toULong()),
                contentWindowInsets = if (default and (1 shl 8) != 0 || contentWindowInsets == null) ScaffoldDefaults.contentWindowInsets else contentWindowInsets,
                content = bodyContent,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /** A FabPosition from its Int value (Start 0, Center 1, End 2, EndOverlay 3; the constructor is internal). */
    @JvmStatic
    fun fabPosition(value: Int): FabPosition = when (value) {
        0 -> FabPosition.Start
        1 -> FabPosition.Center
        3 -> FabPosition.EndOverlay
        else -> FabPosition.End
    }
}
