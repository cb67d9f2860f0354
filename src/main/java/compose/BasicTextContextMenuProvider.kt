@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Adapter for foundation's BasicTextContextMenuProvider.ContextMenu(anchorLayoutCoordinates), a
 * @Composable member that compiled-form code cannot call. The callers' form (o0.c_2.b) passes
 * the provider (typed Any: the class is internal to foundation), the anchor-coordinates block,
 * composer and changed.
 */
object BasicTextContextMenuProvider {
    @JvmStatic
    fun ContextMenu(
        provider: Any,
        anchorLayoutCoordinates: Function0<LayoutCoordinates?>,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            (provider as androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider).ContextMenu(anchorLayoutCoordinates)
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
