package grid

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui9.PageListContent
import template.TemplateProjectInfo

/**
 * A staggered grid's content builder; kind picks the grid. Kind 5 (DownloadCardContent's grid
 * case): one item per project, drawn by PageListContent with the four callbacks in this order,
 * keyed by projectId (GUESS: the item content animates its placement, which needs keys); no
 * content type, no span.
 */
class ItemGridContent(
    @JvmField val items: List<*>?,
    @JvmField val first: Function1<*, *>?,
    @JvmField val second: Function1<*, *>?,
    @JvmField val third: Function1<*, *>?,
    @JvmField val fourth: Function1<*, *>?,
    @JvmField val kind: Int,
) : (LazyStaggeredGridScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyStaggeredGridScope) {
        when (kind) {
            5 -> {
                val list = items!!
                scope.items(
                    list.size,
                    { index -> (list[index] as TemplateProjectInfo).projectId },
                    { _ -> null },
                    null,
                    (composableLambdaInstance(1532853626, true, PageListContent(list, first, second, third, fourth)) as Any)
                        .let { compose.asComposable<@Composable LazyStaggeredGridItemScope.(Int) -> Unit>(it) },
                )
            }
            else -> throw IllegalArgumentException("ItemGridContent: kind $kind is not written")
        }
    }
}
