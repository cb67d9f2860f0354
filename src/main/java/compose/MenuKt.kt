// material3's DropdownMenuContent is internal to the library (a public static of the jar).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin

/**
 * Adapter for material3's `MenuKt.DropdownMenuContent-Qj0Zi0g(modifier, expandedState,
 * transformOriginState, scrollState, shape, containerColor, tonalElevation, shadowElevation, border,
 * content)` (javap of 1.5.0-alpha13), a @Composable that compiled-form code cannot call. The callers'
 * form (app.ble.connection.v6_2.g, restarted by app.ui.ComposableBlock kind 18) passes the modifier,
 * the expanded state, the transform origin state and the content: R8 dropped the rest, which the
 * library's public DropdownMenu gives as its defaults (rememberScrollState(), MenuDefaults.shape,
 * MenuDefaults.containerColor, MenuDefaults.TonalElevation, MenuDefaults.ShadowElevation, no border).
 */
object MenuKt {
    @JvmStatic
    fun DropdownMenuContent(
        modifier: Modifier,
        expandedState: MutableTransitionState<Boolean>,
        transformOriginState: MutableState<TransformOrigin>,
        content: Any,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        val slot = asComposable<@Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit>(content)
        val body: @Composable () -> Unit = {
            androidx.compose.material3.DropdownMenuContent(
                modifier, expandedState, transformOriginState, rememberScrollState(),
                androidx.compose.material3.MenuDefaults.shape, androidx.compose.material3.MenuDefaults.containerColor,
                androidx.compose.material3.MenuDefaults.TonalElevation, androidx.compose.material3.MenuDefaults.ShadowElevation,
                null, slot,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
