package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorElementDragState

/** The tree panel's list state (ElementPanelContent's ElementListState): the first commit's TreeState. */
typealias ElementListState = TreeState

/** The editor layout's sizes (ElementPanelContent): the list panel's width, 320 (ElementListPanel's). */
object EditorDimens {
    @JvmField
    val listPanelWidth: Float = 320f
}

/** ElementPanelContent's drag layers, over the tree panel. */
object ElementTreePanelKt {
    /**
     * The drag layer (drawn last, over everything): while the pointer holds a tree row's drag
     * ([dragState], null once let go or with no drag), the dragged row's copy with its metrics,
     * the first commit's [TemplateEditorKt.selectionOverlay] (in the tree panel's coordinates, so
     * at the panel's start). [selectedId], [showLabels], [tempId] and [background] are not read
     * (GUESS: what the first commit's panel did with them).
     */
    @JvmStatic
    fun ElementTreePanel(
        session: ProjectEditorViewModel, dragState: TemplateEditorElementDragState?, metrics: FloatMetrics?, selectedId: String,
        showLabels: Boolean, tempId: String, background: Offset, modifier: Modifier, composer: Composer, changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            if (dragState != null && metrics != null) {
                Box(modifier) {
                    TemplateEditorKt.selectionOverlay(
                        session, ActBridge(dragState, metrics), dragState.draggedPath, false, compose.Color.Transparent, Modifier, currentComposer, 0,
                    )
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * The layer under the drag layer: [elements] are drawn copies (composable slots, each invoked
     * in a box on [modifier]); the editor hands it the let-go row's copy ([TemplateEditorKt.dropTarget])
     * until the drop is applied (GUESS: what the first commit's elements were).
     */
    @JvmStatic
    fun ElementLayer(elements: List<Any?>, modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Box(modifier) {
                for (element in elements) {
                    @Suppress("UNCHECKED_CAST")
                    (element as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
