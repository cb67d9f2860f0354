package app.state

import androidx.compose.runtime.Composer
import app.editor.ProjectEditorViewModel
import app.ui3.ElementItemList
import app.ui3.TreeState

/**
 * The list panel's content (ElementPanelContent's ElementListPanel slot, R8's merged PanelContent
 * kind 8 over the editor's view model): the layer tree's rows from the list state's roots down
 * (the first commit's ElementItemList).
 */
class PanelContent(@JvmField val kind: Int, @JvmField val session: ProjectEditorViewModel) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(state: Any?, composer: Composer, changed: Int) {
        when (kind) {
            8 -> ElementItemList(session, (state as TreeState).roots, "", false, composer, 0)
            else -> throw IllegalStateException("PanelContent kind $kind is not written")
        }
    }
}
