/*
 * Renders one element of a lazy list or staggered grid. invoke receives the item scope and a
 * position, reads items at that position, and a kind tag decides which card to draw and how to
 * cast the shared state value. Kind 0 marks a scanned device as selected when its address is in
 * the setup state's selected set, kind 2 flags the project being deleted, and the other kinds wire
 * item clicks to the stored callbacks. The position must be a valid index into items.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ble.coroutine.AdvancedSetupState
import app.ble.coroutine.SuotaScannedDevice
import app.ble.ui.PendingTask
import app.ble.ui.PreviewSlot
import app.community.TemplatePreview
import app.community.TemplateThumbnail
import app.feed.TemplateCommunityItem
import app.feed.TemplateCommunityMyItem
import app.feed.TemplateMyProjectsUiState
import app.project.ProjectStore
import template.TemplateTempProjectInfo

class ItemListContent(
    val items: List<Any?>,
    val state: Any?,
    val onClick: (Any?) -> Unit,
    val kind: Int
) : @Composable (Any, Int) -> Unit {

    /**
     * Builds the staggered-grid variant (kind 3): the second callback is stored in state and the
     * first in onClick, and the fallback branch casts state back to a function.
     */
    constructor(items: List<Any?>, onClick: (Any?) -> Unit, onSecondary: (Any?) -> Unit) :
        this(items, onSecondary, onClick, 3)

    @Composable
    override fun invoke(scope: Any, index: Int) {
        when (kind) {
            0 -> {
                val scope2 = scope as LazyItemScope
                val item = items[index] as SuotaScannedDevice
                val advancedState = state as AdvancedSetupState
                // Selection means the device address is a member of the setup state's
                // selectedAddresses.
                val isSelected = advancedState.selectedAddresses.contains(item.address)
                // Uses the lazy item scope's item animation, so for this kind the scope must be a
                // LazyItemScope.
                val mod = compose.LazyItemScope.animateItem(scope2, Modifier)
                val clickHandler = { onClick.invoke(item) }
                SelectableCard(item, isSelected, mod, clickHandler)
            }
            1 -> {
                val store = state as ProjectStore
                val proj = items[index] as TemplateTempProjectInfo
                // The click handler is built from the store, the project and onClick together.
                val clickHandler = PendingTask(store, proj, onClick)
                y0.o1_2.f(
                    clickHandler,
                    w.y1_2.c(Modifier, 1.0f),
                    false,
                    f0.h_2.b(12),
                    null,
                    null,
                    PreviewSlot(4, proj)
                )
            }
            2 -> {
                val proj = items[index] as TemplateCommunityMyItem
                val uiState = state as TemplateMyProjectsUiState
                // Only the item whose projectId equals deletingProjectId is drawn as deleting.
                val isDeleting = uiState.deletingProjectId == proj.projectId
                TemplateThumbnail(proj, isDeleting, { onClick.invoke(proj) })
            }
            else -> {
                val scope2 = scope as LazyStaggeredGridItemScope
                // For this kind, state holds the second callback, put there by the three-argument
                // constructor.
                val secondary = state as (Any?) -> Unit
                val item = items[index] as TemplateCommunityItem
                val mod = compose.LazyStaggeredGridItemScope.animateItem(scope2, Modifier)
                // Both handlers pass the same item, one to each callback.
                val onFirst = { onClick.invoke(item) }
                val onSecond = { secondary.invoke(item) }
                TemplatePreview(item, mod, onFirst, onSecond)
            }
        }
    }
}
