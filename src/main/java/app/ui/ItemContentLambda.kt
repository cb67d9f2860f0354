package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.feed.TemplateCommunityMyItem
import app.feed.TemplateMyProjectsUiState
import app.ui9.MyItemCard

/**
 * A lazy list's item content (compiled form: scope, index, composer, changed). Kind 2 is a row of
 * 我的发布 (DispatchLambda kind 14): the published template's card, busy while it is being
 * withdrawn; its action hands the item to [onItem].
 */
class ItemContentLambda(
    private val items: List<*>,
    private val uiState: TemplateMyProjectsUiState,
    private val onItem: (Any?) -> Any?,
    private val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        if (kind != 2) throw IllegalStateException("ItemContentLambda kind $kind is not written")
        var dirty = changed
        if (changed and 6 == 0) dirty = dirty or if (composer.changed(scope)) 4 else 2
        if (changed and 0x30 == 0) dirty = dirty or if (composer.changed(index)) 32 else 16
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            val item = items[index] as TemplateCommunityMyItem
            MyItemCard(item, uiState.deletingProjectId == item.projectId, { onItem(item) }, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
